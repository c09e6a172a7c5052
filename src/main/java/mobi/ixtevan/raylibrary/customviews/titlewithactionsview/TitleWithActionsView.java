/*
 * Shows a title and fills actionsContainer with one child view per action, built from a
 * TitleWithActionsViewContent. The content object chooses between plain ActionView rows, whose
 * clicks report an actionId to an ActionViewCallback, and ActionWithIconView rows, whose clicks
 * run an action held by their own content. Clicks pass through ThrottledClickListener.
 */
package mobi.ixtevan.raylibrary.customviews.titlewithactionsview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.ixtevan.raylibrary.databinding.ViewTitleWithActionsBinding;
import mobi.ixtevan.raylibrary.utils.ThrottledClickListener;

public class TitleWithActionsView extends ConstraintLayout {

    private ViewTitleWithActionsBinding binding;

    public TitleWithActionsView(Context context) {
        super(context);
        init();
    }

    public TitleWithActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleWithActionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewTitleWithActionsBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setContent(TitleWithActionsViewContent titleWithActionsViewContent) {
        // Without a callback, plain action rows get no click listener, while icon rows still run
        // their own actions.
        setContent(titleWithActionsViewContent, null);
    }

    public void setContent(TitleWithActionsViewContent titleWithActionsViewContent, ActionViewCallback callback) {
        // A null content argument changes nothing and keeps the previous title and actions.
        if (titleWithActionsViewContent != null) {
            binding.title.setText(titleWithActionsViewContent.getTitle());

            // Old children are removed first, so repeated calls replace the action list instead of
            // appending to it. A null list then leaves the container empty.
            binding.actionsContainer.removeAllViews();
            // Only one list is shown; in icon mode getActions is ignored even if it is set.
            if (titleWithActionsViewContent.isActionWithIconMode()) {
                if (titleWithActionsViewContent.getActionsWithIcons() != null) {
                    addActionsWithIconsViews(titleWithActionsViewContent, callback);
                }
            } else if (titleWithActionsViewContent.getActions() != null) {
                addDefaultActionsViews(titleWithActionsViewContent, callback);
            }
        }
    }

    private void addDefaultActionsViews(TitleWithActionsViewContent titleWithActionsViewContent, ActionViewCallback callback) {
        for (ActionViewContent actionViewContent : titleWithActionsViewContent.getActions()) {
            ActionView actionView = new ActionView(getContext());
            actionView.setContent(actionViewContent);
            // A row is clickable only when both a callback and a non-empty actionId exist, and
            // that id is what gets reported.
            if ((callback != null) && !TextUtils.isEmpty(actionViewContent.getActionId())) {
                actionView.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View view) {
                        callback.onActionClicked(actionViewContent.getActionId());
                    }
                });
            }
            binding.actionsContainer.addView(actionView);
        }
    }

    private void addActionsWithIconsViews(TitleWithActionsViewContent titleWithActionsViewContent, ActionViewCallback callback) {
        for (ActionWithIconViewContent actionViewContent : titleWithActionsViewContent.getActionsWithIcons()) {
            ActionWithIconView actionView = new ActionWithIconView(getContext());
            actionView.setContent(actionViewContent);
            // Rows without an action are added but stay unclickable.
            if (actionViewContent.getAction() != null) {
                actionView.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View view) {
                        actionViewContent.getAction().run();
                    }
                });
            }
            binding.actionsContainer.addView(actionView);
        }
    }

    public enum MODE {
        DEFAULT_ACTIONS,
        ACTIONS_WITH_ICONS,
    }

}
