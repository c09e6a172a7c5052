/*
 * Shows subscription users in a RecyclerView as a selected group and an unselected group, each led
 * by a header row while the group has contacts, and keeps the selection in step as rows are
 * tapped. A SortedList holds header and contact items; its callback orders them and passes every
 * insert, remove, move and change on to the RecyclerView. updateList fills the list, and the
 * single-toggle and select/deselect-all paths flip an item's flag, re-sort it and add or drop
 * headers. These paths update selectedUsers and selectedUsersCount together, and the count reaches
 * the listener whenever the SortedList reports a change. In any mode other than UNLIMITED, a tap
 * on a contact goes to the listener instead.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_contacts.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;
import mobi.ixtevan.raylibrary.features.subscription.subscription_contacts.SubscriptionContactsFragment;
import mobi.ixtevan.raylibrary.features.subscription.subscription_contacts.listing.items.SubscriptionContactsContactItem;
import mobi.ixtevan.raylibrary.features.subscription.subscription_contacts.listing.items.SubscriptionContactsHeaderItem;
import mobi.ixtevan.raylibrary.features.subscription.subscription_contacts.listing.items.SubscriptionContactsListItem;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;

public class SubscriptionContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds header and contact items in the order the comparator below defines; the header and
     * group logic reads index 0 and the last index, so it depends on that order.
     */
    private SortedList<SubscriptionContactsListItem> sortedList;
    /**
     * Starts as a copy of the constructor's users and decides which contacts start selected;
     * toggles add and remove users here, and getSelectedList hands out this same list.
     */
    private ArrayList<SubscriptionUser> selectedUsers;
    private Context context;
    private LayoutInflater inflater;
    private OnCallbackListener listener;
    /**
     * Kept equal to the number of toggles away from the initial selection size, changed only
     * together with selectedUsers, and reported to the listener from onChanged.
     */
    private int selectedUsersCount;
    private SubscriptionContactsFragment.SelectionMode selectionMode;

    /**
     * The list stays empty until updateList is called; the users given here only mark who is
     * selected.
     */
    public SubscriptionContactsAdapter(Context context, ArrayList<SubscriptionUser> usersList, SubscriptionContactsFragment.SelectionMode selectionMode, OnCallbackListener listener) {
        this.context = context;
        this.listener = listener;
        this.selectionMode = selectionMode;
        this.selectedUsers = new ArrayList<>(usersList);
        this.inflater = LayoutInflater.from(context);
        selectedUsersCount = usersList.size();

        initSortedList();
    }

    //initiating our sorted list with the comparator and methods to call back to the adapter in case of changes
    private void initSortedList() {
        // The resulting order is selected header, selected contacts by name, unselected header,
        // unselected contacts by name; for users A, B and C with B selected this gives [selected
        // header, B, unselected header, A, C].
        sortedList = new SortedList<>(SubscriptionContactsListItem.class, new SortedList.Callback<SubscriptionContactsListItem>() {
            @Override
            public int compare(SubscriptionContactsListItem a, SubscriptionContactsListItem b) {
                // Within one selection group a header always sorts ahead of a contact, which is
                // why each header can sit first in its group.
                if (a.isSelected() == b.isSelected()) {
                    if (a instanceof SubscriptionContactsHeaderItem) {
                        return -1;
                    } else if (b instanceof SubscriptionContactsHeaderItem) {
                        return 1;
                    } else {
                        String aName = ((SubscriptionContactsContactItem) a).getName();
                        String bName = ((SubscriptionContactsContactItem) b).getName();
                        // A null name sorts before any named contact, and two null names count as
                        // equal.
                        if (aName != null && bName != null) {
                            return aName.compareTo(bName);
                        } else if (aName == null) {
                            return bName == null ? 0 : -1;
                        } else {
                            return 1;
                        }
                    }
                } else {
                    // Across groups a selected item always sorts ahead of an unselected one,
                    // whatever its type.
                    if (a.isSelected()) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
            }

            @Override
            public void onChanged(int position, int count) {
                // updateItemAt on a toggled contact reports a change here, so the listener hears
                // the new count on every selection toggle.
                if (listener != null) {
                    listener.onSelectedUsersCountChanged(selectedUsersCount);
                }
                notifyItemRangeChanged(position, count);
            }

            @Override
            public boolean areContentsTheSame(SubscriptionContactsListItem oldItem, SubscriptionContactsListItem newItem) {
                // Both identity checks rely on the items' own equals, so how a changed contact is
                // matched depends on that method.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(SubscriptionContactsListItem item1, SubscriptionContactsListItem item2) {
                return item1.equals(item2);
            }

            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    //getting the view type from the item, or 0 when there is no item
    @Override
    public int getItemViewType(int position) {
        SubscriptionContactsListItem item = sortedList.get(position);
        if (item != null) {
            return item.getType();
        }
        return 0;
    }

    //initiating view holders merely regarding differences in layouts
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        // Type 1 inflates the contact row, and any other type, including the 0 returned for a
        // missing item, inflates the header row.
        switch (i) {
            case 1:
                View contactView = inflater.inflate(R.layout.item_subscription_contact, viewGroup, false);
                viewHolder = new SubscriptionContactsAdapter.ContactViewHolder(contactView);
                break;
            default:
                View headerView = inflater.inflate(R.layout.item_subscription_header, viewGroup, false);
                viewHolder = new SubscriptionContactsAdapter.HeaderViewHolder(headerView);
                break;
        }
        return viewHolder;
    }

    //binding in order to set the relevant data to the layouts
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 0 is a header and type 1 a contact, matching what onCreateViewHolder built for this
        // holder.
        switch (holder.getItemViewType()) {
            case 0:
                HeaderViewHolder headerViewHolder = (SubscriptionContactsAdapter.HeaderViewHolder) holder;
                SubscriptionContactsHeaderItem subscriptionContactsHeaderItem = (SubscriptionContactsHeaderItem) sortedList.get(position);
                setHeaderInfo(headerViewHolder, subscriptionContactsHeaderItem, selectionMode);
                // Holders are recycled, so the checkbox is reset and its click handler replaced on
                // every bind; a tap on the selected header deselects all, and a tap on the
                // unselected header selects all.
                if (selectionMode.equals(SubscriptionContactsFragment.SelectionMode.UNLIMITED)) {
                    headerViewHolder.cbSelectAll.setChecked(false);
                    headerViewHolder.cbSelectAll.setOnClickListener(view -> headerAction(subscriptionContactsHeaderItem.isSelected()));
                }
                break;
            case 1:
                ContactViewHolder contactViewHolder = (SubscriptionContactsAdapter.ContactViewHolder) holder;
                SubscriptionContactsContactItem subscriptionContactItem = ((SubscriptionContactsContactItem) sortedList.get(position));
                // A null item or null user hides the row and skips binding, so no click handler is
                // attached to it.
                SubscriptionUser userTemp = validateData(contactViewHolder, subscriptionContactItem);
                if (userTemp == null) {
                    return;
                }
                contactViewHolder.renderUser(userTemp, subscriptionContactItem.isSelected());
                // The item captured here is the same object held in the sorted list, so toggling
                // it finds and moves the right entry even after other rows shift.
                contactViewHolder.cbSelectUser.setOnClickListener(view -> {
                    if (selectionMode.equals(SubscriptionContactsFragment.SelectionMode.UNLIMITED)) {
                        changeContactSelectionState(subscriptionContactItem);
                    } else {
                        if (listener != null) {
                            listener.onSingleUserSelected(userTemp);
                        }
                    }
                });
                break;
        }
    }

    private void setHeaderInfo(SubscriptionContactsAdapter.HeaderViewHolder headerViewHolder, SubscriptionContactsHeaderItem subscriptionHeaderItem,SubscriptionContactsFragment.SelectionMode selectionMode) {
        headerViewHolder.tvTitle.setText(subscriptionHeaderItem.getStrTitle());
        initSelectAll(headerViewHolder, selectionMode, subscriptionHeaderItem.getStrAction());
    }

    /**
     * The select-all label and checkbox are shown only in UNLIMITED mode; in any other mode both
     * are hidden, since no bulk action applies.
     */
    private void initSelectAll(HeaderViewHolder headerViewHolder, SubscriptionContactsFragment.SelectionMode selectionMode, String strAction) {
        if(selectionMode.equals(SubscriptionContactsFragment.SelectionMode.UNLIMITED)){
            headerViewHolder.tvSelectAll.setText(strAction);
            headerViewHolder.cbSelectAll.setVisibility(View.VISIBLE);
        }else {
            headerViewHolder.tvSelectAll.setVisibility(View.GONE);
            headerViewHolder.cbSelectAll.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null and hides the row when there is nothing to show, otherwise makes the row
     * visible again, because a recycled holder may have been hidden.
     */
    private SubscriptionUser validateData(ContactViewHolder holder, SubscriptionContactsContactItem subscriptionContactItem) {
        if(subscriptionContactItem == null) {
            holder.llContact.setVisibility(View.GONE);
            return null;
        }
        SubscriptionUser userTemp = subscriptionContactItem.getUser();
        if(userTemp == null) {
            holder.llContact.setVisibility(View.GONE);
            return null;
        }
        holder.llContact.setVisibility(View.VISIBLE);
        return userTemp;

    }


    @Override
    public int getItemCount() {
        return sortedList.size();
    }

    public void updateList(ArrayList<SubscriptionUser> subscriptionUsersList) {
        processUserList(subscriptionUsersList);
    }

    //setting up user list in this method and places headers accordingly
    private void processUserList(ArrayList<SubscriptionUser> subscriptionUsersList) {
        // A null or empty list leaves the current rows untouched rather than clearing them.
        if (subscriptionUsersList == null || subscriptionUsersList.isEmpty()) {
            return;
        } else {
            // Batching makes the RecyclerView get one merged set of notifications for the clear,
            // the inserts and the headers, while the list itself is already sorted after each add.
            sortedList.beginBatchedUpdates();
            sortedList.clear();
            addUsers(subscriptionUsersList);
            addSelectedHeaderItem();
            addUnselectedHeaderItem(subscriptionUsersList);
            sortedList.endBatchedUpdates();
        }
    }

    private void addUnselectedHeaderItem(ArrayList<SubscriptionUser> subscriptionUsersList){
        // The unselected header is added only when some given user is not in the selection; the
        // contacts are already sorted, so such a user sits last.
        if (!sortedList.get(sortedList.size() - 1).isSelected()) {
            SubscriptionContactsHeaderItem unselectedUsers = new SubscriptionContactsHeaderItem(context.getString(R.string.users),context.getString(R.string.select_all));
            unselectedUsers.setSelected(false);
            sortedList.add(unselectedUsers);
        }
    }
    private void addSelectedHeaderItem(){
        // Only contacts exist at this point, so index 0 is selected only if at least one user is
        // in selectedUsers; with B selected from A, B, C, index 0 is B.
        if (sortedList.get(0).isSelected()) {
            SubscriptionContactsHeaderItem selectedUsers = new SubscriptionContactsHeaderItem(context.getString(R.string.selected_users),context.getString(R.string.deselect_all));
            selectedUsers.setSelected(true);
            sortedList.add(selectedUsers);
        }
    }


    //adding users to the sorted list
    private void addUsers(ArrayList<SubscriptionUser> subscriptionUsersList) {
        for (int i = 0; i < subscriptionUsersList.size(); i++) {
            SubscriptionUser user = subscriptionUsersList.get(i);
            SubscriptionContactsContactItem contactItem = new SubscriptionContactsContactItem(user);
            // Membership uses the users' equals, so only users that match an entry in
            // selectedUsers start selected.
            if (selectedUsers.contains(user))
                contactItem.setSelected(true);
            sortedList.add(contactItem);
        }
    }

    public ArrayList<SubscriptionUser> getSelectedList() {
        // Returns the adapter's own list, which later toggles keep changing.
        return selectedUsers;
    }

    private void changeContactSelectionState(SubscriptionContactsContactItem subscriptionContactItem) {
        // The current index is looked up first because updateItemAt needs the item's position
        // before it is re-sorted.
        int index = sortedList.indexOf(subscriptionContactItem);
        if (subscriptionContactItem.isSelected()) {
            changeToUnselectedItem(subscriptionContactItem,index);
        } else {
            changeToSelectedItem(subscriptionContactItem,index);
        }
    }

    private void changeToUnselectedItem(SubscriptionContactsContactItem subscriptionContactItem, int index) {
        // The header index is read before the change so that updateUnselectedInSortedList knows
        // whether an unselected header must be created.
        int headerIndex = getUnselectedHeaderIndex();
        sortedList.beginBatchedUpdates();
        updateUnselectedInSortedList(subscriptionContactItem, index, headerIndex);
        removeSelectedHeaderItem();
        sortedList.endBatchedUpdates();
    }

    private void updateUnselectedInSortedList(SubscriptionContactsContactItem subscriptionContactItem, int index, int headerIndex) {
        selectedUsersCount--;
        subscriptionContactItem.setSelected(false);
        selectedUsers.remove(subscriptionContactItem.getUser());
        // With no unselected header, the deselected contact would start a new group, so a header
        // is added; from [selected header, A, B], deselecting B gives [selected header, A,
        // unselected header, B].
        if (headerIndex == -1){
            SubscriptionContactsHeaderItem contactsHeaderItem = new SubscriptionContactsHeaderItem(context.getString(R.string.users),context.getString(R.string.select_all));
            contactsHeaderItem.setSelected(false);
            // updateItemAt on the already changed item lets the SortedList compare it again and
            // move it into its new group.
            sortedList.updateItemAt(index, subscriptionContactItem);
            sortedList.add(contactsHeaderItem);
        }
        else {
            sortedList.updateItemAt(index, subscriptionContactItem);
        }
    }
    private void changeToSelectedItem(SubscriptionContactsContactItem subscriptionContactItem, int index) {
        sortedList.beginBatchedUpdates();
        updateSelectedInSortedList(subscriptionContactItem, index);
        removeUnselectedHeaderItem();
        sortedList.endBatchedUpdates();
    }

    private void updateSelectedInSortedList(SubscriptionContactsContactItem subscriptionContactItem, int index) {
        selectedUsersCount++;
        subscriptionContactItem.setSelected(true);
        selectedUsers.add(subscriptionContactItem.getUser());
        SubscriptionContactsListItem selectedItem = sortedList.get(0);
        // Index 0 is unselected only when no selected item exists, so this is the first selection
        // and the selected header has to be created.
        if (!selectedItem.isSelected()) {
            SubscriptionContactsHeaderItem contactsHeaderItem = new SubscriptionContactsHeaderItem(context.getString(R.string.selected_users),context.getString(R.string.deselect_all));
            contactsHeaderItem.setSelected(true);
            sortedList.updateItemAt(index, subscriptionContactItem);
            sortedList.add(contactsHeaderItem);
        }
        else {
            sortedList.updateItemAt(index, subscriptionContactItem);
        }
    }

    private void removeUnselectedHeaderItem() {
        int size = sortedList.size();
        // The unselected header sorts first in its group, so it sits last only when no unselected
        // contact remains; it is then dropped.
        SubscriptionContactsListItem lastItem = size > 0 ? sortedList.get(size - 1) : null;
        if (lastItem instanceof SubscriptionContactsHeaderItem && !lastItem.isSelected()) {
            sortedList.removeItemAt(size - 1);
        }
    }

    private void removeSelectedHeaderItem() {
        // Index 0 is the selected header whenever any selected item exists; once no selected
        // contact follows it, it is removed.
        if (sortedList.size() > 0 && sortedList.get(0) instanceof SubscriptionContactsHeaderItem && sortedList.get(0).isSelected()
                && (sortedList.size() == 1 || !sortedList.get(1).isSelected())) {
            sortedList.removeItemAt(0);
        }
    }

    private int getUnselectedHeaderIndex() {
        // Starts at 1 because index 0 holds the selected header whenever a selected contact
        // exists; returns -1 when there is no unselected header.
        for(int i = 1 ; i < sortedList.size() ;i++){
            SubscriptionContactsListItem selectedItem = sortedList.get(i);
            if (selectedItem instanceof SubscriptionContactsHeaderItem && !selectedItem.isSelected()) {
                return i;
            }
        }
        return -1;
    }
    //action of the header whether that be select all or deselect all
    private void headerAction(boolean isSelected) {
        // The whole bulk change runs in one batch, so the RecyclerView gets merged notifications
        // instead of one per contact.
        sortedList.beginBatchedUpdates();
        if (isSelected) {
            deselectAll();
        } else {
            selectAll();
        }
        sortedList.endBatchedUpdates();
    }

    private void selectAll() {
        SubscriptionContactsListItem tempItem;
        // A selected contact moves to a lower index, shifting only rows before the loop's
        // position; [unselected header, A, B] becomes [selected header, A, unselected header, B]
        // and then [selected header, A, B, unselected header] before that header is dropped.
        for (int i = 0; i < sortedList.size(); i++) {
            tempItem = sortedList.get(i);
            if (tempItem instanceof SubscriptionContactsContactItem && !tempItem.isSelected()) {
                updateSelectedInSortedList((SubscriptionContactsContactItem) tempItem, sortedList.indexOf(tempItem));
            }
        }
        removeUnselectedHeaderItem();
    }

    private void deselectAll() {
        SubscriptionContactsListItem tempItem;
        // Walks backwards and stops above index 0, where the selected header sits; a deselected
        // contact moves to a higher index and shifts only rows past the loop's position. The
        // header index is looked up again on each pass, so the first deselection creates the
        // unselected header.
        for (int i = sortedList.size() - 1; i > 0; i--) {
            tempItem = sortedList.get(i);
            if (tempItem instanceof SubscriptionContactsContactItem && tempItem.isSelected()) {
                updateUnselectedInSortedList((SubscriptionContactsContactItem) tempItem, sortedList.indexOf(tempItem) , getUnselectedHeaderIndex());
            }
        }
        removeSelectedHeaderItem();
    }

    /**
     * Receives the selected count on every reported change, and the tapped user when the mode is
     * not UNLIMITED.
     */
    public interface OnCallbackListener {
        void onSelectedUsersCountChanged(int count);

        void onSingleUserSelected(SubscriptionUser subscriptionUser);
    }

    //holder for the headers in the sorted list
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle,tvSelectAll;
        private CheckBox cbSelectAll;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSelectAll = itemView.findViewById(R.id.tvSelectAll);
            cbSelectAll = itemView.findViewById(R.id.cbSelectAll);

        }
    }

    //holder for the actual users in the sorted list
    static class ContactViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivUserImage;
        private TextView tvUserName;
        private TextView tvUserEmail;
        private CheckBox cbSelectUser;
        private View llContact;

        ContactViewHolder(View itemView) {
            super(itemView);
            ivUserImage = itemView.findViewById(R.id.ivUserImage);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvUserEmail = itemView.findViewById(R.id.tvUserEmail);
            cbSelectUser = itemView.findViewById(R.id.cbSelectUser);
            llContact = itemView.findViewById(R.id.llContact);
        }

        //set up of information per item into the layout for the user
        void renderUser(SubscriptionUser subscriptionUser, boolean isSelected) {
            // A missing name or email is shown as empty text so recycled rows never keep a
            // previous user's values.
            String fullName = subscriptionUser.getName() == null ? "" : subscriptionUser.getName();
            String email = subscriptionUser.getEmail() != null ? subscriptionUser.getEmail() : "";

            tvUserName.setText(fullName);
            tvUserEmail.setText(email);
            ImageHandler.loadImage(subscriptionUser.getImageUrl(), R.drawable.small_profile_placeholder, ivUserImage);

            // Set on every bind because recycled holders keep the last checked state.
            cbSelectUser.setChecked(isSelected);
        }
    }
}
