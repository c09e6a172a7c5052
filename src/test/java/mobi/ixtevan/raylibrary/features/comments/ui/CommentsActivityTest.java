/*
 * Drives a post's comment thread through the feed, the thread screen, the add/edit fragment and
 * the report screen. It checks both the rows the comments list shows and the records the test
 * server keeps in its feed_comments, feed_reports and blocked_users lists. rows reads the comments
 * adapter's data set by reflection, and shows and stored search that data set and the server
 * records. thread and lenasMenu replay the taps a user makes to reach a thread and one comment's
 * menu. Server results are awaited through waitFor, whose boolean result most checks assert.
 */
package mobi.ixtevan.raylibrary.features.comments.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import backend.StubServer;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecordVoiceBottomSheet;
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed;
import mobi.ixtevan.raylibrary.features.FeedServerTest;
import mobi.ixtevan.raylibrary.features.comments.model.Comment;
import mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment.AddEditCommentFragment;
import mobi.ixtevan.raylibrary.features.comments.ui.comments.CommentsFragment;
import mobi.ixtevan.raylibrary.features.comments.ui.customviews.CommentView;
import mobi.ixtevan.raylibrary.features.comments.ui.reportitems.ReportItemsFragment;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment;

/** A post's thread as a tap on the post opens it (RecentsFragment.onFeedSelected: CommentsActivity.open). */
@RunWith(RobolectricTestRunner.class)
public class CommentsActivityTest extends FeedServerTest {

    /**
     * Returns an empty list while the fragment has no view, so shows can be polled before the
     * thread is laid out. Otherwise it reads the adapter's private dataSet field, which holds
     * Comment objects alongside other row objects.
     */
    private static List<Object> rows(CommentsFragment f) {
        if (f.getView() == null) return List.of();
        Object adapter = ((mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) f.requireView().findViewById(R.id.recycler))
                .getRecyclerView().getAdapter();
        return ReflectionHelpers.getField(adapter, "dataSet");
    }

    private static boolean shows(CommentsFragment f, String content) {
        // True only for a Comment row whose content equals the text exactly; rows of other types
        // are skipped.
        return rows(f).stream().anyMatch(o -> o instanceof Comment && content.equals(((Comment) o).getContent()));
    }

    private JsonObject stored(String audioFile) {
        // Skips records without audio and matches on the audio's file_name. It returns null when
        // nothing matches, which lets waitFor poll on it until the upload is stored.
        for (com.google.gson.JsonElement e : server.list("feed_comments")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("audio") && audioFile.equals(c.getAsJsonObject("audio").get("file_name").getAsString())) return c;
        }
        return null;
    }

    /**
     * Kept in a field so that, after a report, a test can check the feed the thread was opened
     * from.
     */
    private RecentsFragment feed;

    private CommentsActivity thread() {
        feed = open(RecentsFragment.openFeedMode(true));
        // More than 10 items means the feed has loaded. Item 1 is then selected as a tap on the
        // post would select it.
        waitFor(() -> feed.getFeedAdapter().getItemCount() > 10);
        feed.onFeedSelected((Feed) feed.getFeedAdapter().getDataSet().get(1)); // "Rooftop garden"
        // onFeedSelected starts CommentsActivity through an intent. The intent is taken from the
        // app's started activities and built into the shown activity.
        return shown(CommentsActivity.class, shadowOf(app).getNextStartedActivity());
    }

    /** Picks an item of the menu of Lena's comment "Count me in!" (801), as a tap on its actions opens it. */
    private void lenasMenu(CommentsFragment f, int item) {
        assertTrue(waitFor(() -> shows(f, "Count me in!")));
        int position = 0;
        while (!(rows(f).get(position) instanceof Comment) || ((Comment) rows(f).get(position)).getId() != 801) position++;
        CommentView lena = (CommentView) row(((mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView)
                f.requireView().findViewById(R.id.recycler)).getRecyclerView(), position);
        lena.findViewById(R.id.comment_actions).performClick();
        // The actions click opens the popup, and the chosen item from it is passed straight to the
        // view's menu handler. Idling afterwards lets the resulting dialog or fragment appear.
        lena.onMenuItemClick(org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(item));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Picks the report screen's first reason and taps Report, as a user does; the reason, once the stand-in stored it. */
    private String reportWithFirstReason(CommentsActivity a) {
        ReportItemsFragment f = fragment(a, ReportItemsFragment.class);
        // The reasons group's first child is the reason picked, and checking it stands for a
        // user's tap.
        RadioButton first = (RadioButton) ((RadioGroup) f.requireView().findViewById(R.id.reasons_container)).getChildAt(0);
        first.setChecked(true);
        f.requireView().findViewById(R.id.button_report).performClick();
        // Waits for exactly one stored report. The picked button's text is returned so the caller
        // can compare it with the stored reason.
        assertTrue(waitFor(() -> server.list("feed_reports").size() == 1));
        return String.valueOf(first.getText());
    }

    @Test
    public void threadShowsCommentsAndACommentIsAddedEditedAndDeleted() {
        CommentsActivity a = thread();
        CommentsFragment f = fragment(a, CommentsFragment.class);
        assertTrue(waitFor(() -> shows(f, "Count me in!")));
        // At least one row carries audio, so voice comments load alongside text ones.
        assertTrue(rows(f).stream().anyMatch(o -> o instanceof Comment && ((Comment) o).getAudio() != null)); // Omar's voice note

        // The add text view inside the submit bar opens AddEditCommentFragment. Idling lets the
        // fragment transaction commit before the fragment is looked up.
        f.requireView().findViewById(R.id.submit_action_view).findViewById(R.id.add_text_view).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AddEditCommentFragment add = fragment(a, AddEditCommentFragment.class);
        ((EditText) add.requireView().findViewById(R.id.comment_edit_text)).setText("I'll bring seeds");
        add.requireView().findViewById(R.id.right_text).performClick();
        assertTrue(waitFor(() -> shows(f, "I'll bring seeds")));
        // The stored record is kept so that its is_edited flag and id can be checked after the
        // edit and the delete.
        JsonObject stored = StubServer.find(server.list("feed_comments"), "content", "I'll bring seeds");
        assertNotNull(stored);

        Comment mine = (Comment) rows(f).stream().filter(o -> o instanceof Comment && "I'll bring seeds".equals(((Comment) o).getContent())).findFirst().get();
        // Editing reuses AddEditCommentFragment on the existing comment. Saving it must update the
        // same stored record and flag it as edited.
        f.onEditCommentClicked(mine);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AddEditCommentFragment edit = fragment(a, AddEditCommentFragment.class);
        ((EditText) edit.requireView().findViewById(R.id.comment_edit_text)).setText("I'll bring tomato seeds");
        edit.requireView().findViewById(R.id.right_text).performClick();
        assertTrue(waitFor(() -> shows(f, "I'll bring tomato seeds")));
        assertTrue(stored.get("is_edited").getAsBoolean());

        f.onDeleteCommentClicked(mine);
        confirm();
        // Deletion needs the confirm dialog accepted. After that the stored record disappears from
        // feed_comments instead of being flagged, unlike a moderator's deletion.
        assertTrue(waitFor(() -> StubServer.find(server.list("feed_comments"), "id", stored.get("id").getAsString()) == null));
    }

    @Test
    public void aVoiceCommentIsRecordedThroughTheSheetSentAndShown() {
        // Both permissions are granted up front so the record button opens the sheet instead of
        // asking for them.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommentsActivity a = thread();
        CommentsFragment f = fragment(a, CommentsFragment.class);
        assertTrue(waitFor(() -> shows(f, "Count me in!")));
        f.requireView().findViewById(R.id.submit_action_view).findViewById(R.id.add_text_view).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AddEditCommentFragment add = fragment(a, AddEditCommentFragment.class);

        add.requireView().findViewById(R.id.record_audio).performClick(); // stopped as soon as started: nothing recorded
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The sheet is read from the fragment's private field so that its visibility and its
        // private recorder state can be checked.
        RecordVoiceBottomSheet sheet = ReflectionHelpers.getField(add, "recordVoiceSheet");
        sheet.findViewById(R.id.record_icon).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A stop with nothing recorded closes the sheet and leaves the recorded-audio preview
        // hidden.
        assertFalse(sheet.isShowing());
        assertEquals(android.view.View.GONE, add.requireView().findViewById(R.id.recorded_audio_view).getVisibility());

        add.requireView().findViewById(R.id.record_audio).performClick(); // swiped away while recording: dropped
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        sheet.cancel();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Cancelling after two seconds of recording must release the recorder and clear the field,
        // and no preview appears.
        assertNull(ReflectionHelpers.getField(sheet, "mediaRecorder")); // released
        assertEquals(android.view.View.GONE, add.requireView().findViewById(R.id.recorded_audio_view).getVisibility());

        add.requireView().findViewById(R.id.record_audio).performClick(); // the sheet shows and starts recording
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(sheet.isShowing());
        assertEquals(app.getString(R.string.recording), ((TextView) sheet.findViewById(R.id.recording_title)).getText().toString());
        // The output path is read while recording so the stored record can be matched later by its
        // file name.
        File file = new File((String) ReflectionHelpers.getField(sheet, "output"));
        // idleFor advances the looper clock by four seconds. That becomes the duration of 4
        // checked on the stored audio below.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4)); // a 4 s recording
        sheet.findViewById(R.id.record_icon).performClick(); // stop
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertEquals(android.view.View.VISIBLE, add.requireView().findViewById(R.id.recorded_audio_view).getVisibility());

        add.requireView().findViewById(R.id.right_text).performClick();
        // A voice comment has no text to search by, so the stored record is found by its audio
        // file name.
        assertTrue(waitFor(() -> stored(file.getName()) != null));
        JsonObject stored = stored(file.getName());
        JsonObject audio = stored.getAsJsonObject("audio");
        assertEquals(4, audio.get("duration").getAsInt());
        // The list must show a row with the stored id whose audio has the same file name. This
        // proves the reply was merged into the thread.
        assertTrue(waitFor(() -> rows(f).stream().anyMatch(o -> o instanceof Comment && ((Comment) o).getId() == stored.get("id").getAsLong()
                && ((Comment) o).getAudio() != null && file.getName().equals(((Comment) o).getAudio().getFileName()))));
    }

    @Test
    public void aModeratorDeletesAnotherUsersComment() {
        moderator();
        CommentsActivity a = thread();
        CommentsFragment f = fragment(a, CommentsFragment.class);
        lenasMenu(f, CommentView.MOD_DELETE_COMMENT);
        confirm();
        JsonObject stored = StubServer.find(server.list("feed_comments"), "id", "801");
        // A moderator's deletion marks the stored record is_deleted instead of removing it. The
        // row stays in the list as a deleted Comment.
        assertTrue(waitFor(() -> stored.get("is_deleted").getAsBoolean()));
        assertTrue(waitFor(() -> rows(f).stream().anyMatch(o -> o instanceof Comment && ((Comment) o).getId() == 801 && ((Comment) o).isDeleted())));
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        CommentsActivity a = thread();
        CommentsFragment f = fragment(a, CommentsFragment.class);
        waitFor(() -> shows(f, "Count me in!"));
        f.requireView().findViewById(R.id.submit_action_view).findViewById(R.id.add_text_view).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AddEditCommentFragment add = fragment(a, AddEditCommentFragment.class);
        // Only requests made after this count, so the check below is limited to those the empty
        // submit could have caused.
        int before = server.requests().size();
        add.requireView().findViewById(R.id.right_text).performClick();
        // A condition that never holds makes waitFor run its whole span, giving any request the
        // click started time to reach the server.
        waitFor(() -> false);
        assertEquals(app.getString(R.string.please_fill_all_the_required_fields), ShadowToast.getTextOfLatestToast());
        // No request since the click may name AddThreadComment, so an empty form sends nothing.
        assertFalse(server.requests().subList(before, server.requests().size()).stream().anyMatch(r -> r.contains("AddThreadComment")));
    }

    @Test
    public void reportingAPostStoresTheReason() {
        RecentsFragment feed = open(RecentsFragment.openFeedMode(true));
        waitFor(() -> feed.getFeedAdapter().getItemCount() > 10);
        // Item 2 is reported straight from the feed, and the report screen then opens inside
        // CommentsActivity.
        feed.onReportFeedClicked((Feed) feed.getFeedAdapter().getDataSet().get(2)); // the post's report item
        String reason = reportWithFirstReason(shown(CommentsActivity.class, shadowOf(app).getNextStartedActivity()));
        // The report stores the post's id, 502, as its item_id.
        assertEquals("502", server.list("feed_reports").get(0).getAsJsonObject().get("item_id").getAsString());
        assertEquals(reason, server.list("feed_reports").get(0).getAsJsonObject().get("reason").getAsString());
    }

    @Test
    public void reportingACommentSendsItWithItsPost() {
        CommentsActivity a = thread();
        lenasMenu(fragment(a, CommentsFragment.class), R.id.report_menu_item);
        String reason = reportWithFirstReason(a);
        JsonObject report = server.list("feed_reports").get(0).getAsJsonObject();
        // A comment's report carries both the post id 501 and the comment id 801.
        assertEquals("501", report.get("item_id").getAsString());
        assertEquals("801", report.get("thread_comment_id").getAsString());
        assertEquals(reason, report.get("reason").getAsString());
        assertTrue(waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null));
        // The success dialog's message view holds the submitted text.
        assertEquals(app.getString(R.string.successfully_submitted), String.valueOf(((TextView)
                org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
        // only the comment was reported: the post stays in the feed the thread was opened from
        assertTrue(feed.getFeedAdapter().getDataSet().stream().anyMatch(o -> o instanceof Feed && ((Feed) o).getId() == 501));
    }

    @Test
    public void aUserIsBlockedFromACommentAfterComingBackFromAddComment() {
        CommentsActivity a = thread();
        CommentsFragment f = fragment(a, CommentsFragment.class);
        assertTrue(waitFor(() -> shows(f, "Count me in!")));
        f.requireView().findViewById(R.id.submit_action_view).findViewById(R.id.add_text_view).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        fragment(a, AddEditCommentFragment.class);
        // Back pops AddEditCommentFragment. The comments fragment's view is rebuilt, and the wait
        // ensures the menu is reached on the new view.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(waitFor(() -> f.getView() != null));
        lenasMenu(f, R.id.block_menu_item);
        confirm();
        // Confirming the block stores a blocked_users record whose blocked_user_id is 12.
        assertTrue(waitFor(() -> StubServer.find(server.list("blocked_users"), "blocked_user_id", "12") != null));
    }
}
