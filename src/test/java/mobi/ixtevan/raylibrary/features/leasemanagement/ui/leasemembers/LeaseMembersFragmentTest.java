/*
 * Walks the lease-members flow from start to end: from the members row of a lease, through the
 * add-member form and its validation, back to the reloaded list, and then a removal confirmed in a
 * dialog. State is checked both in the views and in the stub server's lease_members list and
 * request log. The steps must run in this order because each screen is reached from the one before
 * it inside the same host activity.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeaseFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers.AddLeaseMemberFragment;

@RunWith(RobolectricTestRunner.class)
public class LeaseMembersFragmentTest extends LeaseScreens {

    /**
     * The members row of an active lease whose lessee can invite lists owners and members; adding needs an e-mail or
     * phone, then stores the member.
     */
    @Test
    public void membersAreListedAndAMemberIsAdded() throws Exception {
        LeaseFragment lease = leaseFromTile("Studio 2 lease");
        androidx.fragment.app.FragmentActivity host = lease.requireActivity();
        // The row is found by its visible title, so this string resource decides which row gets
        // clicked.
        String title = lease.getString(R.string.lease_members);
        // The members row appears only once the lease's details have loaded, so it is awaited
        // before the click.
        assertTrue(waitFor(() -> row(lease.requireView(), title) != null));
        row(lease.requireView(), title).performClick();
        LeaseMembersFragment members = shown(host, LeaseMembersFragment.class);
        assertNotNull(members);
        // Both names come from the same load, so only the first is awaited and the second is
        // checked directly.
        assertTrue(waitFor(() -> texts(members.requireView()).contains("Ben Stone")));
        assertTrue(texts(members.requireView()).contains("Ada Stone"));

        members.requireView().findViewById(R.id.addLeaseMember).performClick();
        AddLeaseMemberFragment add = shown(host, AddLeaseMemberFragment.class);
        View form = add.requireView();
        ((EditText) form.findViewById(R.id.firstNameInput)).setText("Cy");
        ((EditText) form.findViewById(R.id.lastNameInput)).setText("Vale");
        // The first submit has names but neither an e-mail nor a phone, and the assertion below
        // requires that no AddLeaseMember request is sent for it.
        form.findViewById(R.id.btnAdd).performClick();
        assertFalse(server.requests().toString(), server.requests().stream().anyMatch(s -> s.contains("AddLeaseMember")));

        ((EditText) form.findViewById(R.id.emailInput)).setText("cy@example.com");
        // An e-mail alone is enough to pass the check, and the new member is looked for in the
        // server's stored list rather than on screen.
        form.findViewById(R.id.btnAdd).performClick();
        assertTrue(waitFor(() -> server.list("lease_members").toString().contains("cy@example.com")));
        // back on the members list, which still works: a member removed there leaves it
        assertTrue(waitFor(() -> shown(host, LeaseMembersFragment.class) != null));
        settle(); // the list it reloads on coming back has arrived
        // The fragment is looked up again because the form replaced it while it was open.
        View list = shown(host, LeaseMembersFragment.class).requireView();
        assertTrue(texts(list).contains("Cy Vale"));
        ((ViewGroup) list.findViewById(R.id.regularMembersContainer)).getChildAt(0).findViewById(R.id.remove_member).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the first regular member is removed, Cy Vale stays and Ben Stone is gone, so child
        // 0 of regularMembersContainer must have been Ben Stone; the same list view must also be
        // updated in place.
        assertTrue(texts(list).toString(), waitFor(() -> texts(list).contains("Cy Vale") && !texts(list).contains("Ben Stone")));
    }
}
