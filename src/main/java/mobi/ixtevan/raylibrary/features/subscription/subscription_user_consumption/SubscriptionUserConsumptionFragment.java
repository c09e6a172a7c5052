/*
 * Shows one subscription slot's user and that user's benefit usage, and offers slot actions in a
 * dialog whose choice is reported to a listener supplied by the host. preGUI reads the slot item
 * from the fragment arguments; GUI then binds views, wires the back and edit clicks, fills the
 * user header and adds one consumption row per benefit. The header, the dialog items and the
 * chosen callback all depend on whether the slot is unassigned and whether it has a user. Nothing
 * is changed here: assign, remove, replace and cancel are only passed on to the listener, which
 * may be set at any time before a click.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_user_consumption;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBenefit;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionQuota;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.features.subscription.subscription_manage_user.listing.item.SubscriptionManageUserItem;
import mobi.ixtevan.raylibrary.features.subscription.subscription_user_consumption.custom_view.SubscriptionBenefitConsumptionView;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;

public class SubscriptionUserConsumptionFragment extends RayBaseFragment {
    /**
     * Set in preGUI from the arguments and read by every step of GUI and by the edit dialog, so
     * the arguments must carry it.
     */
    private SubscriptionManageUserItem manageUserItem;
    private OnCallbackListener callbackListener;
    private LinearLayout llContent;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvEdit;
    private RoundedImageView ivUserImage;
    private TextView tvUserName;
    private TextView tvUserEmail;

    public static String ARG_MANAGE_USER_ITEM = "manage_user_item";

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        Bundle arguments = getArguments();
        // Without the key the item stays null.
        if (arguments != null && arguments.containsKey(ARG_MANAGE_USER_ITEM)) {
            manageUserItem =
                    (SubscriptionManageUserItem) arguments.getSerializable(ARG_MANAGE_USER_ITEM);
        }
    }

    @Override
    public void GUI(Bundle bundle) {
        // Views are bound first because each later step writes into them.
        super.GUI(bundle);
        initViews();
        setupViews();
        setUserInfo();
        setQuotas();
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_subscription_user_consumption;
    }

    private void initViews() {
        this.llContent = findViewById(R.id.llContent);
        this.ivBack = findViewById(R.id.ivBack);
        this.tvTitle = findViewById(R.id.tvTitle);
        this.tvEdit = findViewById(R.id.tvEdit);
        this.ivUserImage = findViewById(R.id.ivUserImage);
        this.tvUserName = findViewById(R.id.tvUserName);
        this.tvUserEmail = findViewById(R.id.tvUserEmail);
    }

    private void setupViews() {
        tvTitle.setText(getString(R.string.manage_users));
        ivBack.setOnClickListener(v -> {
            // The listener is looked up at click time, so one set after GUI still receives the
            // event; with none set, the click does nothing.
            if (callbackListener != null) {
                callbackListener.onCancelled();
            }
        });
        tvEdit.setOnClickListener(v -> {
            createDialogPopupActions(manageUserItem);
        });
    }

    private void setUserInfo() {
        // Three cases: an unassigned slot shows the placeholder and the unassigned label with no
        // email; an assigned slot with a user loads that user's image, name and email; an assigned
        // slot without a user hides image, name and email.
        if (manageUserItem.isNotAssigned()) {
            ivUserImage.setVisibility(View.VISIBLE);
            ivUserImage.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                    R.drawable.small_profile_placeholder));
            tvUserEmail.setVisibility(View.GONE);
            String name = requireContext().getString(R.string.unassigned);
            tvUserName.setText(name);
        } else {
            SubscriptionUser user = manageUserItem.getUser();
            if (user == null) {
                ivUserImage.setVisibility(View.GONE);
                tvUserEmail.setVisibility(View.GONE);
                tvUserName.setVisibility(View.GONE);
            } else {
                // The placeholder resource is handed to the image loader as the fallback for this
                // user's picture.
                ImageHandler.loadImage(
                        user.getImageUrl(),
                        R.drawable.small_profile_placeholder,
                        ivUserImage);
                setName(user);
                setEmail(user);
                ivUserImage.setVisibility(View.VISIBLE);
                tvUserEmail.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setEmail(SubscriptionUser user) {
        String email = user.getEmail();
        // A missing email, like a missing name below, is shown as empty text rather than passed on
        // as null.
        if (email == null) email = "";
        tvUserEmail.setText(email);
    }

    private void setName(SubscriptionUser user) {
        String name = user.getName();
        if (name == null) name = "";
        tvUserName.setText(name);
    }

    private void setQuotas() {
        ArrayList<SubscriptionBenefit> benefits = manageUserItem.getBenefits();
        // A null benefit list adds no rows and leaves the content layout as inflated.
        if (benefits != null) {
            for (int i = 0; i < benefits.size(); i++) {
                SubscriptionBenefit benefit = benefits.get(i);
                SubscriptionQuota quota = null;
                ArrayList<SubscriptionQuota> quotas = benefit.getQuotas();
                // Only the first quota of a benefit is shown: for quotas [A, B] the row uses A,
                // and with null or no quotas it gets null, which hides the row's consumption part.
                if (quotas != null && !quotas.isEmpty()) {
                    quota = quotas.get(0);
                }

                SubscriptionBenefitConsumptionView view =
                        new SubscriptionBenefitConsumptionView(
                                getContext(),
                                benefit.getTitle(),
                                quota);
                // Rows are appended after the layout's existing children, in benefit order.
                llContent.addView(view);
            }
        }
    }

    private void createDialogPopupActions(SubscriptionManageUserItem manageUserItem) {
        String[] actions = getSlotActions(manageUserItem);
        // Build dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setTitle(getString(R.string.edit_user));
        // The tapped index follows the list from getSlotActions: for an unassigned slot index 0 is
        // assign; otherwise 0 is remove and 1 is replace. Each callback gets the slot's user and
        // slot id, and with no listener set the choice is dropped.
        builder.setItems(actions, (dialog, item) -> {
            if (callbackListener != null) {
                if (item == 0) {
                    if (manageUserItem.isNotAssigned())
                        callbackListener.onAssign(manageUserItem.getUser(), manageUserItem.getSlotId());
                    else
                        callbackListener.onRemove(manageUserItem.getUser(), manageUserItem.getSlotId());
                } else if (item == 1)
                    callbackListener.onReplace(manageUserItem.getUser(), manageUserItem.getSlotId());
            }
        });
        builder.show();
    }

    private String[] getSlotActions(SubscriptionManageUserItem manageUserItem) {
        // Stays null when the slot is assigned but has no user.
        String[] actions = null;
        SubscriptionUser user = manageUserItem.getUser();
        if (manageUserItem.isNotAssigned()) {
            actions = new String[]{
                    getString(R.string.assign)};
        } else if (user != null) {
            actions = new String[]{
                    getString(R.string.remove),
                    getString(R.string.replace)
            };
        }
        return actions;
    }

    public void setCallbackListener(OnCallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // No toolbar config is given; the title and back action come from tvTitle and ivBack,
        // which are set in setupViews.
        return null;
    }

    /**
     * Implemented by the host to react to the back click and the dialog choices; this fragment
     * never acts on them itself.
     */
    public interface OnCallbackListener {
        void onCancelled();
        void onAssign(SubscriptionUser user, String slotID);
        void onRemove(SubscriptionUser user, String slotID);
        void onReplace(SubscriptionUser user, String slotID);
    }
}
