/*
 * Lets the user edit who holds a shared or slot-based subscription. preGUI reads the subscription
 * state from the arguments, and buildItems turns the consumptions into one row per user or slot. A
 * row tap opens a detail child screen, and its actions open a contact picker child. Picked or
 * removed users become a single request through send, built from currentUsers for shared
 * subscriptions or per slot for slot-based ones. A successful request ends the screen with
 * doneManaging(true), back ends it with false, and replacedUser carries the user being replaced
 * from the detail screen to the picker's result.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_manage_user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionConsumption;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.subscription.common.api.PostSubscriptionActionApiAccess;
import mobi.ixtevan.raylibrary.features.subscription.subscription_contacts.SubscriptionContactsFragment;
import mobi.ixtevan.raylibrary.features.subscription.subscription_manage_user.listing.SubscriptionManageUsersAdapter;
import mobi.ixtevan.raylibrary.features.subscription.subscription_manage_user.listing.item.SubscriptionManageUserItem;
import mobi.ixtevan.raylibrary.features.subscription.subscription_user_consumption.SubscriptionUserConsumptionFragment;
import mobi.ixtevan.raylibrary.utils.DialogUtils;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

/**
 * The users of a shared subscription, or the slots of a slot subscription, with their benefit
 * usage. Users can be added (new slots of a paid slot subscription go through payment first),
 * assigned to free slots, removed and replaced; each change is sent to the subscription manager and
 * the host reloads the subscription when this screen reports it is done.
 */
public class SubscriptionManageUsersFragment extends RayBaseFragment {
    public static final String ARG_CONSUMPTIONS = "consumptions";
    public static final String ARG_SUBSCRIPTION_ID = "subscription_id";
    public static final String ARG_MODEL_TYPE = "model_type";
    public static final String ARG_GROUP_ID = "group_id";
    public static final String ARG_SUBSCRIBER_COUNT = "subscriber_count";
    public static final String ARG_LIMIT = "limit";
    public static final String ARG_PAYMENT_METHOD = "payment_method";
    public static final String ARG_IS_FREE = "is_free";

    /**
     * Holds every request started by send; cleared in onDestroyView so no result callback runs
     * after the view is gone.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final PostSubscriptionActionApiAccess actions = new PostSubscriptionActionApiAccess();
    /**
     * Set by the host through setCallbackListener; while it is null, doneManaging and
     * startSlotPayment are not called.
     */
    private OnCallbackListener callbackListener;

    private ArrayList<SubscriptionConsumption> consumptions = new ArrayList<>();
    /**
     * Row models given to the adapter; refilled by buildItems and read by currentUsers to know who
     * holds the subscription now.
     */
    private final ArrayList<SubscriptionManageUserItem> items = new ArrayList<>();
    private String subscriptionId;
    private SubscriptionModel.ModelType modelType = SubscriptionModel.ModelType.NONE;
    private String groupId;
    private int subscriberCount;
    private int limit;
    private boolean isFree;

    private View vContent;
    private View vChildContainer;
    private LoaderView vLoader;
    private Button btnAdd;

    @Override
    @SuppressWarnings("unchecked")
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments every field keeps its default: no consumptions, ModelType.NONE, and
        // zero count and limit.
        if (args == null) return;
        ArrayList<SubscriptionConsumption> list = (ArrayList<SubscriptionConsumption>) args.getSerializable(ARG_CONSUMPTIONS);
        if (list != null) consumptions = list;
        subscriptionId = (String) args.getSerializable(ARG_SUBSCRIPTION_ID);
        modelType = SubscriptionModel.ModelType.fromInt(args.getInt(ARG_MODEL_TYPE, 0));
        groupId = (String) args.getSerializable(ARG_GROUP_ID);
        subscriberCount = args.getInt(ARG_SUBSCRIBER_COUNT, 0);
        limit = args.getInt(ARG_LIMIT, 0);
        isFree = args.getBoolean(ARG_IS_FREE, false);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        vContent = findViewById(R.id.vContent);
        vChildContainer = findViewById(R.id.vChildContainer);
        vLoader = findViewById(R.id.vLoader);
        btnAdd = findViewById(R.id.btnAdd);
        ImageView ivBack = findViewById(R.id.ivBack);
        TextView tvTitle = findViewById(R.id.tvTitle);
        RecyclerView rvUsers = findViewById(R.id.rvUsers);

        tvTitle.setText(modelType == SubscriptionModel.ModelType.SLOT_BASED ? R.string.a7_manage_slots : R.string.manage_users);
        // Back reports false so the host does not reload the subscription.
        ivBack.setOnClickListener(v -> done(false));

        buildItems();
        rvUsers.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvUsers.setAdapter(new SubscriptionManageUsersAdapter(requireContext(), items, modelType,
                new SubscriptionManageUsersAdapter.OnCallbackListener() {
                    @Override
                    public void onUserSelected(SubscriptionManageUserItem item) {
                        openConsumption(item);
                    }

                    @Override
                    public void onEditSelected(SubscriptionManageUserItem item) {
                        openConsumption(item);
                    }
                }));

        // A non-positive limit applies no cap here. With limit 5 and 3 subscribers, the button
        // shows and the picker gets 5 - 3 = 2 as its limit. With 5 and 5 it is hidden. With limit
        // 0 it always shows and 0 is passed.
        boolean canAdd = limit <= 0 || subscriberCount < limit;
        btnAdd.setVisibility(canAdd ? View.VISIBLE : View.GONE);
        btnAdd.setOnClickListener(v -> openContacts(null, 0, limit > 0 ? limit - subscriberCount : 0));
    }

    /**
     * Shared subscriptions use only the first consumption: each of its users becomes an assigned
     * row with that consumption's slot id and benefits. Other types give one row per consumption
     * holding its first user, marked unassigned when the consumption says so or has no user. Rows
     * are cleared first so a rebuild never duplicates them.
     */
    private void buildItems() {
        items.clear();
        if (consumptions.isEmpty()) return;
        if (modelType == SubscriptionModel.ModelType.SHARED) {
            SubscriptionConsumption consumption = consumptions.get(0);
            if (consumption.getUsers() != null) {
                for (SubscriptionUser user : consumption.getUsers()) {
                    items.add(new SubscriptionManageUserItem(user, consumption.getSlotId(), consumption.getBenefits(), false));
                }
            }
        } else {
            for (SubscriptionConsumption consumption : consumptions) {
                ArrayList<SubscriptionUser> users = consumption.getUsers();
                SubscriptionUser user = users != null && !users.isEmpty() ? users.get(0) : null;
                items.add(new SubscriptionManageUserItem(user, consumption.getSlotId(), consumption.getBenefits(),
                        consumption.isUnassigned() || user == null));
            }
        }
    }

    /**
     * Users of the assigned rows in list order; unassigned rows and rows without a user are left
     * out, so update requests start from the current holders only.
     */
    private ArrayList<SubscriptionUser> currentUsers() {
        ArrayList<SubscriptionUser> users = new ArrayList<>();
        for (SubscriptionManageUserItem item : items) {
            if (!item.isNotAssigned() && item.getUser() != null) users.add(item.getUser());
        }
        return users;
    }

    /**
     * Only one child shows at a time: replace swaps out any detail or picker screen already in the
     * container, and the list stays hidden meanwhile.
     */
    private void showChild(Fragment fragment) {
        vContent.setVisibility(View.GONE);
        vChildContainer.setVisibility(View.VISIBLE);
        getChildFragmentManager().beginTransaction().replace(R.id.vChildContainer, fragment).commit();
    }

    /**
     * Goes back to the list, not to an earlier child, since the child is removed and no back stack
     * is used.
     */
    private void closeChild() {
        Fragment child = getChildFragmentManager().findFragmentById(R.id.vChildContainer);
        if (child != null) getChildFragmentManager().beginTransaction().remove(child).commit();
        vChildContainer.setVisibility(View.GONE);
        vContent.setVisibility(View.VISIBLE);
    }

    /**
     * The item reaches the detail screen as a Serializable argument. Assign and replace open the
     * picker for that one slot with a limit of one, and the picker takes the detail screen's
     * place. Remove sends its request at once.
     */
    private void openConsumption(SubscriptionManageUserItem item) {
        SubscriptionUserConsumptionFragment fragment = new SubscriptionUserConsumptionFragment();
        Bundle args = new Bundle();
        args.putSerializable(SubscriptionUserConsumptionFragment.ARG_MANAGE_USER_ITEM, item);
        fragment.setArguments(args);
        fragment.setCallbackListener(new SubscriptionUserConsumptionFragment.OnCallbackListener() {
            @Override
            public void onCancelled() {
                closeChild();
            }

            @Override
            public void onAssign(SubscriptionUser user, String slotID) {
                openContacts(slotID, 1, 1);
            }

            @Override
            public void onRemove(SubscriptionUser user, String slotID) {
                closeChild();
                // Slot-based removal clears the slot by assigning a null user. Shared removal
                // resends the remaining user ids, so [A, B, C] minus B sends [A, C]; remove finds
                // the user through SubscriptionUser.equals.
                if (modelType == SubscriptionModel.ModelType.SLOT_BASED) {
                    send(actions.assignSlot(subscriptionId, slotID, null));
                } else {
                    ArrayList<SubscriptionUser> users = currentUsers();
                    users.remove(user);
                    send(actions.updateGroupUsers(subscriptionId, groupId, userIds(users)));
                }
            }

            @Override
            public void onReplace(SubscriptionUser user, String slotID) {
                // Remembered so onSlotUserPicked can drop this user when the replacement comes
                // back.
                replacedUser = user;
                openContacts(slotID, 1, 1);
            }
        });
        showChild(fragment);
    }

    /**
     * The user being replaced while the single-user picker is open.
     */
    private SubscriptionUser replacedUser;

    /**
     * slotId is null when adding from the add button and is the slot's id for assign and replace;
     * it and pickLimit go to the picker as arguments.
     */
    private void openContacts(String slotId, int listType, int pickLimit) {
        SubscriptionContactsFragment fragment = new SubscriptionContactsFragment();
        Bundle args = new Bundle();
        args.putString(SubscriptionContactsFragment.ARG_GROUP_ID, groupId);
        args.putString(SubscriptionContactsFragment.ARG_SLOT_ID, slotId);
        args.putInt(SubscriptionContactsFragment.ARG_LIMIT_SLOT_USERS, pickLimit);
        args.putInt(SubscriptionContactsFragment.ARG_LIST_TYPE, listType);
        fragment.setArguments(args);
        fragment.setCallbackListener(new SubscriptionContactsFragment.OnCallbackListener() {
            @Override
            public void onCancelled() {
                // Cancelling ends any pending replace, so a later pick does not remove that user.
                replacedUser = null;
                closeChild();
            }

            @Override
            public void onContactsUpdated(ArrayList<SubscriptionUser> contactsSelected, String focalGroupId, String pickedSlotId) {
                // The picker is closed before any request, and an empty selection sends nothing. A
                // returned slot id takes the single-slot path with only the first contact;
                // otherwise all picked contacts are added.
                closeChild();
                if (contactsSelected == null || contactsSelected.isEmpty()) return;
                if (pickedSlotId != null) {
                    onSlotUserPicked(pickedSlotId, contactsSelected.get(0));
                } else {
                    onUsersAdded(contactsSelected);
                }
            }
        });
        showChild(fragment);
    }

    /**
     * Slot-based assigns the user's id to the slot. Shared rebuilds the full list: with [A, B] and
     * B replaced by C it sends [A, C], and picking a user already present adds no duplicate.
     * replacedUser is cleared either way.
     */
    private void onSlotUserPicked(String slotId, SubscriptionUser user) {
        if (modelType == SubscriptionModel.ModelType.SLOT_BASED) {
            send(actions.assignSlot(subscriptionId, slotId, user.getUserId()));
        } else {
            ArrayList<SubscriptionUser> users = currentUsers();
            if (replacedUser != null) users.remove(replacedUser);
            if (!users.contains(user)) users.add(user);
            send(actions.updateGroupUsers(subscriptionId, groupId, userIds(users)));
        }
        replacedUser = null;
    }

    private void onUsersAdded(ArrayList<SubscriptionUser> newUsers) {
        if (modelType == SubscriptionModel.ModelType.SLOT_BASED) {
            // Free slot subscriptions add the slots directly; paid ones hand the users to the host
            // for payment and send nothing from here.
            if (isFree) {
                send(actions.addSlots(subscriptionId, userIds(newUsers)));
            } else if (callbackListener != null) {
                callbackListener.startSlotPayment(newUsers);
            }
        } else {
            // Shared subscriptions send the merged list: [A, B] plus picked [B, C] sends [A, B,
            // C].
            ArrayList<SubscriptionUser> users = currentUsers();
            for (SubscriptionUser user : newUsers) {
                if (!users.contains(user)) users.add(user);
            }
            send(actions.updateGroupUsers(subscriptionId, groupId, userIds(users)));
        }
    }

    /**
     * Every change goes through here: the call runs on the io scheduler and its result is handled
     * on the main thread. Success closes the screen with a reload; failure shows a retry message
     * and leaves the screen and its rows as they were.
     */
    private void send(Single<ApiResponse> request) {
        vLoader.setVisibility(View.VISIBLE);
        disposable.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    vLoader.hideLoader();
                    done(true);
                }, e -> {
                    vLoader.hideLoader();
                    DialogUtils.showMessage(requireContext(), R.string.error_again);
                }));
    }

    private static ArrayList<String> userIds(ArrayList<SubscriptionUser> users) {
        ArrayList<String> ids = new ArrayList<>();
        for (SubscriptionUser user : users) ids.add(user.getUserId());
        return ids;
    }

    /**
     * shouldReloadDetails is true only after a successful request from send.
     */
    private void done(boolean shouldReloadDetails) {
        if (callbackListener != null) callbackListener.doneManaging(shouldReloadDetails);
    }

    public void setCallbackListener(OnCallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_subscription_manage_users;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposable.clear();
    }

    /**
     * Implemented by the host, which reloads the subscription and runs the payment flow for new
     * paid slots.
     */
    public interface OnCallbackListener {
        void doneManaging(boolean shouldReloadDetails);

        /**
         * New slots of a paid subscription: the host takes the users through payment first.
         */
        void startSlotPayment(ArrayList<SubscriptionUser> newUsers);
    }
}
