/*
 * Supplies ListView rows for a survey question's answer options and works in one of two modes,
 * chosen by shouldShowResults. In answering mode on single-choice questions
 * (SurveyQuestionsActivity.maxChoices below 2), only the row at selectedItem is highlighted, and
 * that choice is written back into each drawn SurveyOption's selected flag. In answering mode on
 * multi-choice questions, each row simply mirrors its option's own selected flag, which the caller
 * sets. In results mode the selector image is hidden, each row shows its option's percentage, and
 * every row is disabled. setShowResults switches the mode and redraws the list.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.polls_surveys.SurveyQuestionsActivity;
import mobi.ixtevan.raylibrary.object.SurveyOption;
import mobi.ixtevan.rayui.FFTextView;

public class SurveyAnswersAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<SurveyOption> answers;
    /**
     * -1 matches no position, so no row is highlighted until the caller sets an index and notifies
     * the adapter.
     */
    public int selectedItem = -1; //no selected item at the start
    public int selectedCount = 0; //no selected item at the start
    private boolean shouldShowResults;

    /**
     * This is constructor for our class
     * */
    public SurveyAnswersAdapter(Context c, ArrayList<SurveyOption> answers, boolean shouldShowResults) {
        mContext = c;
        this.answers = answers;
        this.shouldShowResults = shouldShowResults;
    }

    /**
     * Returns number how many items are in our list
     * */
    @Override
    public int getCount() {
        return answers.size();
    }

    /**
     * Return data about one item
     * */
    @Override
    public SurveyOption getItem(int position) {
        return answers.get(position);
    }

    /**
     * Return id for item position
     * */
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when options are inserted or
        // removed.
        return position;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        final ViewHolder holder;
        View convertView = view;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // A recycled row reuses the holder stored in its tag, which saves repeating the
        // findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(
                    R.layout.item_survey_answer, parent, false);

            holder.mainLayout = convertView.findViewById(R.id.main_layout);
            holder.answerSelector = convertView.findViewById(R.id.imageView_answer_selector);
            holder.answerText = convertView.findViewById(R.id.textView_answer);
            holder.percentage = convertView.findViewById(R.id.textView_percentage);
            convertView.setTag(holder);
        } else {
            // view already defined, retrieve view holder
            holder = (ViewHolder) convertView.getTag();
        }
        // Every visible property is set on each call because a recycled view still carries the
        // previous row's state.
        holder.answerText.setText(answers.get(position).getTitle());

        if (!shouldShowResults) {
            // maxChoices is a static field of SurveyQuestionsActivity, so its current value at
            // draw time decides single- or multi-choice behaviour.
            if (SurveyQuestionsActivity.maxChoices < 2) {
                holder.mainLayout.setActivated(position == this.selectedItem);
                // The model is updated as rows are drawn. Example: with selectedItem 2, option 2
                // is marked selected and each other drawn option is cleared. Options whose rows
                // are never drawn keep their old flag.
                answers.get(position).setSelected(position == this.selectedItem);
                if (position == this.selectedItem) {
                    holder.answerText.setTextColor(MaterialColors.getColor(holder.answerText, R.attr.colorPrimary));
                } else {
                    holder.answerText.setTextColor(MaterialColors.getColor(holder.answerText, R.attr.colorOnSurface));
                }
            } else {
                // In multi-choice mode this adapter never changes the flag; it only reflects what
                // the caller stored on the option.
                holder.mainLayout.setActivated(answers.get(position).isSelected());
            }
        } else {
            holder.answerSelector.setVisibility(View.GONE);
            holder.percentage.setVisibility(View.VISIBLE);
            // Example: a percentage of 40 is shown as "40%".
            holder.percentage.setText(answers.get(position).getPercentage() + "%");
        }


        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Disabling every row in results mode stops ListView item clicks, so answers cannot change
        // once results are shown.
        return !shouldShowResults;
    }

    public void setShowResults(boolean showResults) {
        shouldShowResults = showResults;
        // Triggers getView again for the visible rows so the new mode is applied at once.
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        private RelativeLayout mainLayout;
        private ImageView answerSelector;
        private FFTextView answerText;
        private FFTextView percentage;
    }
}
