/*
 * Starts AddEmailsActivity with a list of e-mails in the ARG_EMAILS extra. Addresses are then
 * typed into the add dialog one at a time, and the list is saved from the toolbar. A blank entry
 * must not be added, and the result must hand back the starting list with the typed addresses
 * appended in order. An empty starting list must show the empty state instead of the list.
 */
package mobi.ixtevan.raylibrary.features.bookings.ui.addemails;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;

/** Invitee e-mails: the list handed in, one typed in, a blank one dropped, the list handed back on save. */
@RunWith(RobolectricTestRunner.class)
public class AddEmailsActivityTest extends ServerTest {

    /**
     * Presses add, types into the latest dialog and confirms it, then idles the main looper so any
     * work the confirmation posted has run before the caller counts rows.
     */
    private static void add(AddEmailsActivity screen, String email) {
        screen.findViewById(R.id.add_email).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.email)).setText(email);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void addsTypedEmailsDropsBlankOnesAndHandsTheListBack() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AddEmailsActivity.class);
        start.putExtra(AddEmailsActivity.ARG_EMAILS, new ArrayList<>(List.of("sam@harbourpoint.example")));
        AddEmailsActivity screen = Robolectric.buildActivity(AddEmailsActivity.class, start).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        assertEquals(1, list.getAdapter().getItemCount());

        // Confirming a blank entry leaves the count at 1.
        add(screen, "");
        assertEquals(1, list.getAdapter().getItemCount());
        add(screen, "lee@harbourpoint.example");
        assertEquals(2, list.getAdapter().getItemCount());

        // The toolbar's right text saves: the result is RESULT_OK and carries the starting address
        // followed by the typed one.
        screen.getToolbar().getRightText().performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(List.of("sam@harbourpoint.example", "lee@harbourpoint.example"),
                shadowOf(screen).getResultIntent().getSerializableExtra(AddEmailsActivity.ARG_EMAILS));
    }

    @Test
    public void withoutEmailsItShowsTheEmptyState() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AddEmailsActivity.class);
        start.putExtra(AddEmailsActivity.ARG_EMAILS, new ArrayList<String>());
        AddEmailsActivity screen = Robolectric.buildActivity(AddEmailsActivity.class, start).setup().get();
        // With no e-mails the empty state is shown and the list is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_state).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recycler).getVisibility());
    }
}
