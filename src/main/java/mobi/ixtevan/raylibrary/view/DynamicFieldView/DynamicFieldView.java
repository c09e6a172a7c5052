/*
 * Base layout for one form row bound to a DynamicField, where subclasses supply the field, the
 * title and icon views, and the editing widgets. A subclass constructor calls init() once its own
 * fields are set, because init reads them back through the abstract getters. init caches the
 * static and admin flags, lets the subclass choose edit or display mode, and writes the title with
 * a trailing asterisk when required. Callers then use isRequired, isFilled, isValueValid and
 * getFieldValue to check and collect the entry.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.color.MaterialColors;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField;
import mobi.ixtevan.raylibrary.object.FieldValue;
import mobi.ixtevan.rayui.FFTextView;

public abstract class DynamicFieldView extends RelativeLayout {
    private boolean isAdmin;
    private boolean isRequired;
    private boolean isStatic;
    public boolean activityClick;
    public Class activity;

    public DynamicFieldView(Context context) {
        super(context);
    }

    public DynamicFieldView(Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicFieldView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Order matters: initEditable runs before initRequired rewrites the title, and showIcons runs
     * last so it can hide the admin icon that initAdmin just made visible.
     */
    protected void init() {
        initStatic();
        initEditable();
        initRequired();
        initAdmin();
        showIcons();
    }

    private void initStatic() {
        isStatic = getDynamicField().isStatic();
    }

    private void initRequired() {

        final FFTextView titleTextView = getTitleTextView();
        // Required only when both the view's own flag and the field say so; e.g. a field titled
        // Name that passes both is shown as Name*.
        isRequired = isStaticRequired() && getDynamicField().isRequired();

        if (titleTextView != null)
            titleTextView.setText((isRequired ? (getDynamicField().getTitle() + "*") : getDynamicField().getTitle()));
    }

    private void initVisibleToAll() {
        final CustomImageView visibleImageView = getVisibleImageView();

        if (visibleImageView != null) visibleImageView.setVisibility(GONE);

    }

    private void initAdmin() {
        final CustomImageView adminImageView = getAdminImageView();

        isAdmin = getDynamicField().isAdmin();

        if (adminImageView != null) {
            if (isAdmin) {
                adminImageView.setVisibility(VISIBLE);
            } else {
                adminImageView.setVisibility(GONE);
            }
        }
    }

    protected void showIcons() {
        final CustomImageView visibleImageView = getVisibleImageView();
        final CustomImageView adminImageView = getAdminImageView();

        if (isIconsVisible()) {
            initVisibleToAll();
        } else {
            // When icons are hidden neither view is null-checked, so a subclass returning null
            // image views must override this method or report icons visible.
            visibleImageView.setVisibility(GONE);
            adminImageView.setVisibility(GONE);
        }
    }

    public boolean isRequired() {
        return isRequired;
    }

    public abstract boolean isFilled();

    protected abstract FFTextView getTitleTextView();

    protected abstract View getRow();

    protected abstract void initEditable();

    public abstract DynamicField getDynamicField();

    public abstract boolean isIconsVisible();

    public abstract boolean isStaticRequired();

    public abstract FieldValue getFieldValue();

    protected abstract CustomImageView getAdminImageView();

    protected abstract CustomImageView getVisibleImageView();

    public boolean isStatic() {
        return isStatic;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    /**
     * Returns true when the row is required, not admin-only and empty, and in that case turns the
     * title to the theme's error color; every other case returns false and leaves the color alone.
     */
    public boolean isValueValid() {

        if (isRequired() && !isAdmin() && !isFilled()) {

            getTitleTextView().setTextColor(MaterialColors.getColor(getTitleTextView(), R.attr.colorError));

            return true;
        }

        return false;
    }
}
