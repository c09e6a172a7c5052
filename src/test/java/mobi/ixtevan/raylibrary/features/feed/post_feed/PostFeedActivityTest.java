/*
 * Robolectric tests cover creating and editing feed posts in PostFeedActivity, entered from
 * RecentsFragment in feed mode, with the stub server supplied by FeedServerTest. feed opens the
 * feed and waits for the seeded items, and first reads the adapter's top item. A test clicks,
 * takes the recorded intent, builds the activity with shown, acts on it, and then checks both the
 * feed adapter and the server's feed_posts. The last test starts PostFeedActivity directly to
 * check input validation and the error alert.
 */
package mobi.ixtevan.raylibrary.features.feed.post_feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.StubServer;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed;
import mobi.ixtevan.raylibrary.features.FeedServerTest;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment;

/** Posting from the feed's add button (RecentsFragment starts PostFeedActivity), and editing a post. */
@RunWith(RobolectricTestRunner.class)
public class PostFeedActivityTest extends FeedServerTest {

    /**
     * The cast assumes the top entry is a Feed, which holds once a new post has been placed at the
     * top.
     */
    private static Feed first(RecentsFragment f) {
        return (Feed) f.getFeedAdapter().getDataSet().get(0);
    }

    private RecentsFragment feed() {
        RecentsFragment f = open(RecentsFragment.openFeedMode(true));
        // Waiting for more than ten items makes sure the seeded page has loaded before a test acts
        // on the feed.
        waitFor(() -> f.getFeedAdapter().getItemCount() > 10);
        return f;
    }

    @Test
    public void aNewPostWithAPhotoShowsAtTheTopOfTheFeed() throws Exception {
        RecentsFragment f = feed();
        f.getBinding().fabAddPost.performClick();
        // The button's click only records the intent; shown builds and shows PostFeedActivity from
        // it.
        PostFeedActivity post = shown(PostFeedActivity.class, shadowOf(app).getNextStartedActivity());

        post.findViewById(R.id.add_image).performClick();
        // add_image starts RayMediaPickerActivity for a result. The test supplies that result
        // itself through receiveResult.
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(RayMediaPickerActivity.class.getName(), picker.getComponent().getClassName());
        // Only a readable file path is needed. The result passes it as the "path" extra, together
        // with the CAMERA_GALLERY type.
        File photo = File.createTempFile("garden", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("type", RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue())
                .putExtra("path", photo.getPath()));
        ((EditText) post.findViewById(R.id.etContent)).setText("  Tomatoes are ripe  ");
        post.findViewById(R.id.tvPost).performClick();

        assertTrue(waitFor(post::isFinishing));
        // The text was typed with spaces around it, so an exact match shows that the body is
        // trimmed before it is posted.
        assertEquals("Tomatoes are ripe", first(f).getBody());
        assertEquals(1, first(f).getFeedMedias().size());
        // The stored post is found by its body. Its media type and its user_id, which must match
        // the seed's profile, show that the photo and the author reached the server.
        JsonObject stored = StubServer.find(server.list("feed_posts"), "body", "Tomatoes are ripe");
        assertEquals("image", stored.getAsJsonArray("medias").get(0).getAsJsonObject().get("type").getAsString());
        assertEquals(server.seed.getAsJsonObject("profile").get("user_id").getAsString(), stored.get("user_id").getAsString());
    }

    @Test
    public void editingMyPostSavesTheNewTextIntoTheFeed() {
        RecentsFragment f = feed();
        Feed mine = null;
        for (Object o : f.getFeedAdapter().getDataSet()) {
            if (o instanceof Feed && "Anyone up for a book club?".equals(((Feed) o).getBody())) mine = (Feed) o;
        }
        // Calls the edit handler directly rather than through a row's menu, and expects the edit
        // screen to open prefilled.
        f.onEditFeedClicked(mine);
        PostFeedActivity post = shown(PostFeedActivity.class, shadowOf(app).getNextStartedActivity());
        EditText text = post.findViewById(R.id.etContent);
        assertEquals("Anyone up for a book club?", text.getText().toString());
        text.setText("Book club: Thursdays at 8");
        post.findViewById(R.id.tvPost).performClick();

        assertTrue(waitFor(post::isFinishing));
        // The id is kept so that, after saving, the same post can be found by id and must carry
        // the new text.
        int id = mine.getId();
        assertTrue(f.getFeedAdapter().getDataSet().stream()
                .anyMatch(o -> o instanceof Feed && ((Feed) o).getId() == id && "Book club: Thursdays at 8".equals(((Feed) o).getBody())));
    }

    @Test
    public void anEmptyPostIsNotSentAndAServerErrorIsShown() {
        PostFeedActivity post = shown(PostFeedActivity.class, new Intent(app, PostFeedActivity.class));
        // Remembers the request count, so that only requests made after the click are inspected.
        int before = server.requests().size();
        ((EditText) post.findViewById(R.id.etContent)).setText("   ");
        post.findViewById(R.id.tvPost).performClick();
        // Text made only of spaces counts as empty: a toast appears and no request containing
        // PostFeed is sent.
        assertEquals(app.getString(R.string.enter_a_description_text), ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().subList(before, server.requests().size()).stream().anyMatch(r -> r.contains("PostFeed")));

        // With failWith set to 500 the next post fails, and an alert must show error_posting_post.
        server.failWith = 500;
        ((EditText) post.findViewById(R.id.etContent)).setText("Hello");
        post.findViewById(R.id.tvPost).performClick();
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals(app.getString(R.string.error_posting_post),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
