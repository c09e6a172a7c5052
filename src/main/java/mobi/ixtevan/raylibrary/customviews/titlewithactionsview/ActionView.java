/*
 * Renders one ActionViewContent into an inflated layout: a single title, or a big title with a
 * subtitle when a subtitle is present, plus an optional content line and icon. Colors keep the
 * layout's defaults unless the content object carries a value other than -1, while the title color
 * is recomputed on each call.
 */
package mobi.ixtevan.raylibrary.customviews.titlewithactionsview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.ixtevan.raylibrary.databinding.ViewActionBinding;

public class ActionView extends ConstraintLayout {

    private ViewActionBinding binding;

    public ActionView(Context context) {
        super(context);
        init();
    }

    public ActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewActionBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setContent(ActionViewContent actionViewContent) {
        // Null content leaves the view as it was.
        if (actionViewContent != null) {
            binding.actionIcon.setVisibility(actionViewContent.showIcon() ? VISIBLE : GONE);
            // This overwrites the content's title color from the theme, based on whether content
            // text exists, before that color is read below.
            actionViewContent.setTitleTextColor(getContext());
            // A non-empty subtitle switches to the two-line layout; otherwise only actionTitle
            // shows. Both branches set the visibility of all three views, so a reused view does
            // not keep the other layout.
            if (!TextUtils.isEmpty(actionViewContent.getSubTitle())) {
                binding.actionTitle.setVisibility(GONE);
                binding.bigTitle.setVisibility(VISIBLE);
                binding.subTitle.setVisibility(VISIBLE);

                binding.bigTitle.setText(actionViewContent.getTitle());
                binding.bigTitle.setTextColor(actionViewContent.getTitleTextColor());

                binding.subTitle.setText(actionViewContent.getSubTitle());
                // -1 means no subtitle color was set, so the layout's default color is kept.
                if (actionViewContent.getSubTitleTextColor() != -1) {
                    binding.subTitle.setTextColor(actionViewContent.getSubTitleTextColor());
                }
            } else {
                binding.actionTitle.setVisibility(VISIBLE);
                binding.bigTitle.setVisibility(GONE);
                binding.subTitle.setVisibility(GONE);

                binding.actionTitle.setText(actionViewContent.getTitle());
                binding.actionTitle.setTextColor(actionViewContent.getTitleTextColor());
            }
            // Empty or null content hides the line entirely rather than showing blank text.
            if (TextUtils.isEmpty(actionViewContent.getContent())) {
                binding.actionContent.setVisibility(GONE);
            } else {
                binding.actionContent.setVisibility(VISIBLE);
                binding.actionContent.setText(actionViewContent.getContent());
                if(actionViewContent.getContentTextColor() != -1){
                    binding.actionContent.setTextColor(actionViewContent.getContentTextColor());
                }
            }
        }
    }
}
