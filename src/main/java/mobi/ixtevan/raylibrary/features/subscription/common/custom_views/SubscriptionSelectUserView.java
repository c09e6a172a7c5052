/*
 * Users row inflated from its layout. setup sets the count, hides the warning and wires the action
 * link to the listener; the other methods adjust the row afterwards. Callers switch the link to
 * the slots or shared wording, reveal the slot label, and call changeCount and
 * showUnassignedUserWarning as the selection changes.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import mobi.ixtevan.raylibrary.R;

/**
 * The users row of a shared or slot subscription: how many users it has and a link to choose or
 * manage them; slot subscriptions also show a "slots" label and how many slots nobody holds.
 */
public class SubscriptionSelectUserView extends LinearLayout {
    private TextView tvUsersTitle;
    private TextView tvUsersCount;
    private TextView tvSlotLabel;
    private TextView tvAction;
    private TextView tvUnassignedWarning;

    public SubscriptionSelectUserView(Context context) {
        super(context);
        inflate();
    }

    public SubscriptionSelectUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public SubscriptionSelectUserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    private void inflate() {
        inflate(getContext(), R.layout.view_subscription_select_user, this);
        tvUsersTitle = findViewById(R.id.tvUsersTitle);
        tvUsersCount = findViewById(R.id.tvUsersCount);
        tvSlotLabel = findViewById(R.id.tvSlotLabel);
        tvAction = findViewById(R.id.tvAction);
        tvUnassignedWarning = findViewById(R.id.tvUnassignedWarning);
    }

    /**
     * listener runs when the user taps the action link. A render starts without the unassigned-slots
     * warning; showUnassignedUserWarning adds it back while slots are still unassigned.
     */
    public void setup(int count, OnCallbackListener listener) {
        changeCount(count);
        tvUnassignedWarning.setVisibility(View.GONE);
        tvAction.setOnClickListener(v -> {
            if (listener != null) listener.onSelectUsersClicked();
        });
    }

    public void changeCount(int count) {
        // Only the number itself is set; any wording around it comes from the layout.
        tvUsersCount.setText(String.valueOf(count));
    }

    public void addSlotLabel() {
        // Only shows the label; nothing here hides it again, so it stays visible once added.
        tvSlotLabel.setVisibility(View.VISIBLE);
    }

    public void updateToManageSlotsText() {
        // This and updateToManageSharedText both replace the link text from the layout; whichever
        // is called last wins.
        tvAction.setText(R.string.a7_manage_slots);
    }

    public void updateToManageSharedText() {
        tvAction.setText(R.string.manage_users);
    }

    public void showUnassignedUserWarning(int unassignedCount) {
        tvUnassignedWarning.setVisibility(View.VISIBLE);
        // The count is formatted into the string resource's placeholder, and calling again
        // replaces the earlier number while keeping the warning visible until the next setup.
        tvUnassignedWarning.setText(getContext().getString(R.string.a7_v1_unassigned_slots, unassignedCount));
    }

    public interface OnCallbackListener {
        void onSelectUsersClicked();
    }
}
