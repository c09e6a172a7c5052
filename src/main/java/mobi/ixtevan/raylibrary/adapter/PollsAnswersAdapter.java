/*
 * Fills a grid with the answers to a survey question, each cell showing the answer's image and
 * title. How a cell shows selection depends on SurveyQuestionsActivity.maxChoices. Below 2, the
 * public selectedItem set by the caller picks the single activated cell and is written back into
 * each answer's selected flag. Otherwise each answer's own selected flag decides. setShowResults
 * switches every cell to show its percentage, disables taps and rebinds the whole grid.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.polls_surveys.SurveyQuestionsActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.SurveyOption;

/**
 * The answers of a picture question, in a grid: single choice follows selectedItem, multiple
 * choice the rows' activated state; with results shown, each answer's percentage instead.
 */
public class PollsAnswersAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<SurveyOption> answers;
    /**
     * Position of the chosen answer in single-choice mode, or -1 for none. It is read only in
     * getView, so the grid must be rebound after it changes.
     */
    public int selectedItem = -1;
    public int selectedCount = 0;
    private boolean shouldShowResults;

    public PollsAnswersAdapter(Context context, ArrayList<SurveyOption> answers, boolean shouldShowResults) {
        this.mContext = context;
        this.answers = answers;
        this.shouldShowResults = shouldShowResults;
    }

    @Override
    public int getCount() {
        return answers.size();
    }

    @Override
    public SurveyOption getItem(int position) {
        return answers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // A cell is inflated only when no recycled view is offered. The holder is stored in the
        // view's tag so that a recycled cell skips the view lookups.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_poll_answer_grid, parent, false);
            holder = new ViewHolder();
            holder.image = view.findViewById(R.id.imageView_answer);
            holder.title = view.findViewById(R.id.textView_answer);
            holder.percentage = view.findViewById(R.id.textView_percentage);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        SurveyOption answer = answers.get(position);
        holder.title.setText(answer.getTitle());
        // An answer with no image URL gets the placeholder directly instead of a load with an
        // empty URL.
        if (TextUtils.isEmpty(answer.getImageUrl())) {
            holder.image.setImageResource(R.drawable.image_placeholder_default);
        } else {
            holder.image.setImageUrl(answer.getImageUrl(), R.drawable.image_placeholder_default);
        }

        if (!shouldShowResults) {
            holder.percentage.setVisibility(View.GONE);
            // In single-choice mode every bind rewrites the answer's selected flag from
            // selectedItem. After a full rebind, only the answer at selectedItem is marked
            // selected, or none when it is -1. That title takes the primary colour and the others
            // take the on-surface colour.
            if (SurveyQuestionsActivity.maxChoices < 2) {
                boolean selected = position == selectedItem;
                view.setActivated(selected);
                answer.setSelected(selected);
                holder.title.setTextColor(MaterialColors.getColor(holder.title,
                        selected ? R.attr.colorPrimary : R.attr.colorOnSurface));
            } else {
                // In multiple-choice mode the answer's own selected flag is taken as is.
                view.setActivated(answer.isSelected());
            }
        } else {
            holder.percentage.setVisibility(View.VISIBLE);
            // The percentage gets a percent sign appended, e.g. 40 gives "40%".
            holder.percentage.setText(answer.getPercentage() + "%");
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // While results are shown every cell is disabled, so taps on answers are ignored.
        return !shouldShowResults;
    }

    public void setShowResults(boolean showResults) {
        shouldShowResults = showResults;
        // Rebinds every cell so the percentage views and the enabled state change together.
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        private CustomImageView image;
        private TextView title;
        private TextView percentage;
    }
}
