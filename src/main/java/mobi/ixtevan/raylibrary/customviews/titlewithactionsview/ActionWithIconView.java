/*
 * Inflates an icon-and-title layout into itself and fills it from an ActionWithIconViewContent
 * each time setContent is called.
 */
package mobi.ixtevan.raylibrary.customviews.titlewithactionsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.ixtevan.raylibrary.databinding.ViewActionWithIconBinding;

/**
 * A tappable row with a leading icon and a title.
 */
public class ActionWithIconView extends ConstraintLayout {
    private ViewActionWithIconBinding binding;

    public ActionWithIconView(Context context) {
        super(context);
        init();
    }

    public ActionWithIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActionWithIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewActionWithIconBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setContent(ActionWithIconViewContent content) {
        if (content == null) {
            // A null content leaves the previous title and icon showing.
            return;
        }
        binding.actionTitle.setText(content.getTitle());
        // Both 0 and -1 mean no icon: with iconResId -1 the icon view goes GONE and the title
        // takes its place.
        if (content.getIconResId() != 0 && content.getIconResId() != -1) {
            binding.actionIcon.setImageResource(content.getIconResId());
            binding.actionIcon.setVisibility(VISIBLE);
        } else {
            binding.actionIcon.setVisibility(GONE);
        }
    }
}
