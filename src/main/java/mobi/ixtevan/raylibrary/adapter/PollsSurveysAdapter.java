/*
 * Binds a list of Survey objects to RecyclerView rows inflated from item_polls. Each row shows the
 * survey's image, its title and a one-line type and status text. Tapping a row opens
 * SurveyIntroActivity with the survey id. The adapter stores the caller's list by reference and
 * reads it by position on every bind and every click, so the caller must notify the adapter after
 * changing that list. Before launching the intro screen, a tapped survey that is absent from the
 * active domain's survey map is first added through Domain.addOrUpdateSurvey.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.polls_surveys.SurveyIntroActivity;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.Survey;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.rayui.FFTextView;

public class PollsSurveysAdapter extends RecyclerView.Adapter<PollsSurveysAdapter.ViewHolder> {
    /**
     * Used for string and color lookups and to start the intro activity.
     */
    private final Context mContext;
    private final ArrayList<Survey> surveysArrayList;

    public PollsSurveysAdapter(Context context, ArrayList<Survey> surveysArrayList) {
        mContext = context;
        this.surveysArrayList = surveysArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's params resolve against it.
        View view = inflater.inflate(R.layout.item_polls, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return surveysArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Survey poll = surveysArrayList.get(position);
        FFTextView description = holder.descriptionTextView;
        FFTextView titleTextView = holder.titleTextView;
        RoundedImageView imageView = holder.iconImageView;
        RelativeLayout mainLayout = holder.mainLayout;

        String imageUrl = surveysArrayList.get(position).getImageUrl();
        imageView.setImageUrl(imageUrl);
        String type = poll.isPoll() ? mContext.getString(R.string.poll) : mContext.getString(R.string.survey);
        // Answered takes precedence over closed, so an answered survey never shows closed_on or
        // closing_on even after its end time.
        String status = poll.isAnswered() ? mContext.getString(R.string.answered) : (poll.isClosed() ? mContext.getString(R.string.closed_on) : mContext.getString(R.string.closing_on));
        // Example: an open, unanswered poll gives "<poll> - <closing_on> <date>". An answered
        // survey passes an empty string instead of the date, so it ends with a trailing space. The
        // multiplication by 1000L is done in long arithmetic, so a large getActiveTo value does
        // not overflow int.
        description.setText(String.format("%s - %s %s", type, status, poll.isAnswered() ? "" : S.utils.getDate(poll.getActiveTo() * 1000L)));
        // Answered rows use the fixed color_success resource. Other rows resolve a theme attribute
        // against the description view's own theme: colorOnSurfaceVariant when closed,
        // colorPrimary while still open.
        description.setTextColor(poll.isAnswered() ? mContext.getResources().getColor(R.color.color_success) :
                MaterialColors.getColor(description, poll.isClosed() ? R.attr.colorOnSurfaceVariant : R.attr.colorPrimary));
        titleTextView.setText(poll.getTitle());

        mainLayout.setOnClickListener(view -> {
            // The domain's survey map is keyed by the id as a string, hence the "" + id
            // conversion. A null lookup means the survey is not there yet, and only then is it
            // inserted.
            if (DomainManager.getActiveDomain().getSurveysMap().get("" + surveysArrayList.get(position).getId()) == null) {// not in domain, insert
                Domain.addOrUpdateSurvey(surveysArrayList.get(position));
            }
            Intent intent = new Intent(mContext, SurveyIntroActivity.class);
            // The intro activity receives the survey id under the extra key "id".
            intent.putExtra("id", surveysArrayList.get(position).getId());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default value, so every row uses the same single view type.
        return super.getItemViewType(position);
    }

    // Define the ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FFTextView descriptionTextView;
        public FFTextView titleTextView;
        private RoundedImageView iconImageView;
        private RelativeLayout mainLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            descriptionTextView = itemView.findViewById(R.id.textView_description);
            titleTextView = itemView.findViewById(R.id.textView_title);
            iconImageView = itemView.findViewById(R.id.imageView_survey);
            mainLayout = itemView.findViewById(R.id.layout_main);
        }
    }
}
