/*
 * Fragment that loads the domain contacts and lets the user pick subscription users. preGUI reads
 * the arguments into selectionMode, limit, selectedUsers, groupId and slotId. GUI uses those to
 * decide which controls show and to build the adapter, then starts the contacts request.
 * Multi-pick results leave through onDoneClicked after the limit check; single-pick results leave
 * as soon as the adapter reports a user. Both carry groupId and slotId back unchanged.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_contacts;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.features.subscription.common.api.GetSubscriptionContactsApiAccess;
import mobi.ixtevan.raylibrary.features.subscription.subscription_contacts.listing.SubscriptionContactsAdapter;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

/**
 * Picks the users of a shared or slot subscription from the domain's contacts. List type 0 picks
 * any number of users up to the slot limit (0: no limit); list type 1 picks one user, e.g. for a
 * slot being assigned or replaced. The host gets the result through OnCallbackListener.
 */
public class SubscriptionContactsFragment extends RayBaseFragment {
    public static final String ARG_GROUP_ID = "group_id";
    public static final String ARG_SELECTED_USER_LIST = "selected_user_list";
    public static final String ARG_LIMIT_SLOT_USERS = "limit_slot_users";
    public static final String ARG_LIST_TYPE = "list_type";
    public static final String ARG_SLOT_ID = "slot_id";

    public enum SelectionMode {UNLIMITED, SINGLE}

    private final CompositeDisposable disposable = new CompositeDisposable();
    private OnCallbackListener callbackListener;
    private SubscriptionContactsAdapter adapter;
    private SelectionMode selectionMode = SelectionMode.UNLIMITED;
    /**
     * Starts empty and is replaced by the argument list when one is given; the adapter receives
     * this list as its starting selection.
     */
    private ArrayList<SubscriptionUser> selectedUsers = new ArrayList<>();
    private String groupId;
    private String slotId;
    /**
     * 0, the default when the argument is absent, means no cap on selections.
     */
    private int limit;

    private RecyclerView rvContacts;
    private LoaderView vLoader;
    private TextView vError;
    private TextView tvSelectedCount;
    private TextView tvDone;

    @Override
    @SuppressWarnings("unchecked")
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            groupId = args.getString(ARG_GROUP_ID);
            slotId = args.getString(ARG_SLOT_ID);
            limit = args.getInt(ARG_LIMIT_SLOT_USERS, 0);
            // Only the value 1 selects SINGLE; 0, a missing argument or any other number such as 2
            // gives UNLIMITED.
            selectionMode = args.getInt(ARG_LIST_TYPE, 0) == 1 ? SelectionMode.SINGLE : SelectionMode.UNLIMITED;
            // getSerializable needs a cast back to the list type, hence the unchecked-warning
            // suppression; a missing entry keeps the empty list.
            ArrayList<SubscriptionUser> users = (ArrayList<SubscriptionUser>) args.getSerializable(ARG_SELECTED_USER_LIST);
            if (users != null) selectedUsers = users;
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        rvContacts = findViewById(R.id.rvContacts);
        vLoader = findViewById(R.id.vLoader);
        vError = findViewById(R.id.vError);
        tvSelectedCount = findViewById(R.id.tvSelectedCount);
        tvDone = findViewById(R.id.tvDone);
        ImageView ivBack = findViewById(R.id.ivBack);

        // The back arrow reports a cancel and leaves closing the screen to the host.
        ivBack.setOnClickListener(v -> {
            if (callbackListener != null) callbackListener.onCancelled();
        });

        // In SINGLE mode a tap on a contact is itself the result, so there is no Done button or
        // running count to show.
        if (selectionMode == SelectionMode.SINGLE) {
            tvDone.setVisibility(View.GONE);
            tvSelectedCount.setVisibility(View.GONE);
        } else {
            tvDone.setOnClickListener(v -> onDoneClicked());
            // Shows the count of preselected users before the adapter reports any change.
            updateSelectedCount(selectedUsers.size());
        }

        adapter = new SubscriptionContactsAdapter(requireContext(), selectedUsers, selectionMode,
                new SubscriptionContactsAdapter.OnCallbackListener() {
                    @Override
                    public void onSelectedUsersCountChanged(int count) {
                        updateSelectedCount(count);
                    }

                    @Override
                    public void onSingleUserSelected(SubscriptionUser subscriptionUser) {
                        // Wraps the one user in a list so both modes report through the same
                        // onContactsUpdated signature.
                        ArrayList<SubscriptionUser> users = new ArrayList<>();
                        users.add(subscriptionUser);
                        if (callbackListener != null) callbackListener.onContactsUpdated(users, groupId, slotId);
                    }
                });
        rvContacts.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvContacts.setAdapter(adapter);
        loadContacts();
    }

    private void loadContacts() {
        vLoader.setVisibility(View.VISIBLE);
        vError.setVisibility(View.GONE);
        // With no saved profile, -1 is sent as the user id.
        int userId = S.prefs.getUserProfile() != null ? S.prefs.getUserProfile().getId() : -1;
        // Added to the disposable so onDestroyView can drop the request; otherwise a late answer
        // could touch views that no longer exist.
        disposable.add(new GetSubscriptionContactsApiAccess().getContacts(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The loader hides on both the success and the error path.
                    vLoader.hideLoader();
                    ArrayList<SubscriptionUser> contacts = ((GetSubscriptionContactsApiAccess.ContactsResponse) response).getUsers();
                    // For a null or empty answer the adapter keeps its current rows, and the error
                    // view shows the no-items message instead.
                    if (contacts == null || contacts.isEmpty()) {
                        vError.setText(R.string.no_items_found);
                        vError.setVisibility(View.VISIBLE);
                        return;
                    }
                    adapter.updateList(contacts);
                }, e -> {
                    vLoader.hideLoader();
                    vError.setText(R.string.error_again);
                    vError.setVisibility(View.VISIBLE);
                }));
    }

    private void updateSelectedCount(int count) {
        if (limit > 0) {
            // Example: count 2 with limit 3 formats the resource with 2 and 3; with limit 0 only
            // "2" is shown.
            tvSelectedCount.setText(getString(R.string.a7_v1_of_v2_selected, count, limit));
        } else {
            tvSelectedCount.setText(String.valueOf(count));
        }
    }

    private void onDoneClicked() {
        ArrayList<SubscriptionUser> selected = adapter.getSelectedList();
        // Example: with limit 3 and 4 selected, a toast shows the resource formatted with 4 and 3
        // and nothing is reported; exactly 3 passes.
        if (limit > 0 && selected.size() > limit) {
            Toast.makeText(requireContext(), getString(R.string.a7_v1_of_v2_selected, selected.size(), limit), Toast.LENGTH_LONG).show();
            return;
        }
        // A copy is handed over so the host's list doesn't change with later edits in the adapter.
        if (callbackListener != null) callbackListener.onContactsUpdated(new ArrayList<>(selected), groupId, slotId);
    }

    public void setCallbackListener(OnCallbackListener callbackListener) {
        // Without a listener every callback is skipped, so back, Done and single taps have no
        // effect beyond the view itself.
        this.callbackListener = callbackListener;
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_subscription_contacts;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses clear rather than dispose, so the container still accepts requests if the view is
        // built again and loadContacts runs once more.
        disposable.clear();
    }

    public interface OnCallbackListener {
        void onCancelled();

        /**
         * focalGroupId: the group the users belong to (null for a new subscription); slotId: the
         * slot being assigned or replaced, if any.
         */
        void onContactsUpdated(ArrayList<SubscriptionUser> contactsSelected, String focalGroupId, String slotId);
    }
}
