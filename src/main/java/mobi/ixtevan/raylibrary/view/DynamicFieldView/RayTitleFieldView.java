/*
 * Non-input form row that shows a field's title as a heading or, with isDescription, as wrapped
 * body text. It never counts as required, always counts as filled, and getFieldValue returns the
 * field id with an empty value list, so validation and collection pass over it. It has no icon
 * views: both getters return null and showIcons does nothing, which the base init allows because
 * initAdmin checks for null.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField;
import mobi.ixtevan.raylibrary.object.FieldValue;
import mobi.ixtevan.raylibrary.utils.DynamicFields.TitleField;
import mobi.ixtevan.rayui.FFTextView;

public class RayTitleFieldView extends TitleFieldView {

    private TitleField titleField;
    private boolean isDescription;

    public RayTitleFieldView(Context mContext) {
        super(mContext);
    }

    public RayTitleFieldView(Context mContext, TitleField titleField) {
        this(mContext, titleField, false);
    }

    public RayTitleFieldView(Context mContext, TitleField titleField, boolean isDescription) {
        super(mContext);

        this.titleField = titleField;
        this.isDescription = isDescription;

        // Both fields are set before init() so initEditable can read isDescription.
        init();
    }

    @Override
    public FieldValue getFieldValue() {
        ArrayList<String> value = new ArrayList<>();
        return new FieldValue(titleField.getFieldId(), value);
    }

    @Override
    protected void initEditable() {

        if (isDescription) {
            final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // New layout params replace the title's existing ones, so any placement rules from the
            // layout are dropped along with the margins.
            lp.setMargins(0, 0, 0, 0);

            titleTextView.setLayoutParams(lp);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            titleTextView.setTag("regular");
            titleTextView.setSingleLine(false);
            titleTextView.setTextColor(MaterialColors.getColor(titleTextView, R.attr.colorPrimary));

            titleTextView.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            titleTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        } else {
            // The weight-taking Typeface.create overload exists only from API 28, so older devices
            // keep the inherited typeface; 500 is a medium weight.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                titleTextView.setTypeface(Typeface.create(titleTextView.getTypeface(),500,false));
            }
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            titleTextView.setTag("bold");
        }
    }

    @Override
    protected FFTextView getTitleTextView() {
        return titleTextView;
    }

    @Override
    public DynamicField getDynamicField() {
        return titleField;
    }

    @Override
    protected View getRow() {
        return titleTextView;
    }

    @Override
    protected void showIcons() {

    }

    @Override
    protected CustomImageView getAdminImageView() {
        return null;
    }

    @Override
    protected CustomImageView getVisibleImageView() {
        return null;
    }

    @Override
    public boolean isFilled() {
        return true;
    }

    @Override
    public boolean isIconsVisible() {
        return false;
    }

    @Override
    public boolean isStaticRequired() {
        // Makes the base isRequired false, so the title gets no asterisk and isValueValid never
        // flags this row.
        return false;
    }
}
