/*
 * Lists received suggestions in a RecyclerView and opens one in SuggestionItemActivity when its
 * row is tapped. onBindViewHolder works out the displayed sender and the formatted date once per
 * bind. It uses the same strings both to fill the row and as intent extras, so the detail screen
 * shows exactly what the row showed. The constructor's context resolves the anonymous label and
 * starts the activity, so it needs to be an Activity.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.SuggestionItemActivity;
import mobi.ixtevan.raylibrary.object.ReceivedFeedback;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * Suggestions received: subject, sender (or "anonymous"), date and the start of the message;
 * tapping one opens it in full.
 */
public class ReceivedFeedbackAdapter extends RecyclerView.Adapter<ReceivedFeedbackAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<ReceivedFeedback> feedbacks;

    public ReceivedFeedbackAdapter(Context context, ArrayList<ReceivedFeedback> feedbacks) {
        this.mContext = context;
        this.feedbacks = feedbacks;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_received_feedback, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReceivedFeedback feedback = feedbacks.get(position);
        // An anonymous suggestion shows the anonymous label even if it has a name. A null name
        // falls back to the same label, so the row never shows an empty or "null" sender.
        String sender = feedback.isAnonymous() || feedback.getSenderName() == null
                ? mContext.getString(R.string.a4_anonymous) : feedback.getSenderName();
        // The creation time is in seconds and is converted to milliseconds before formatting.
        String date = S.utils.getFormattedTimeString(feedback.getCreatedAt() * 1000L, "dd MMM, yyyy");
        holder.subject.setText(feedback.getSubject());
        holder.sender.setText(sender);
        holder.date.setText(date);
        holder.message.setText(feedback.getMessage());
        // The listener captures this bind's feedback, sender and date. A recycled holder gets a
        // new listener on its next bind, so a tap always opens the suggestion currently shown in
        // that row.
        holder.itemView.setOnClickListener(v -> {
            // The extras are plain strings under the keys "name", "date", "subject" and "message";
            // the receiving screen has to read the same keys.
            Intent intent = new Intent(mContext, SuggestionItemActivity.class);
            intent.putExtra("name", sender);
            intent.putExtra("date", date);
            intent.putExtra("subject", feedback.getSubject());
            intent.putExtra("message", feedback.getMessage());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return feedbacks == null ? 0 : feedbacks.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView subject;
        private final TextView sender;
        private final TextView date;
        private final TextView message;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            subject = itemView.findViewById(R.id.textView_feedback_subject);
            sender = itemView.findViewById(R.id.textView_feedback_sender);
            date = itemView.findViewById(R.id.textView_feedback_date);
            message = itemView.findViewById(R.id.textView_feedback_message);
        }
    }
}
