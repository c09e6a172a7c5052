/*
 * Covers the zoomable carousel in two ways. It is opened from a feed post's picture, where the
 * post's ImageSliderView and the carousel stay in step. It is also launched directly as
 * ZoomableCarouselActivity, with an image list and space type in its extras. png writes small
 * local PNGs of known widths, so shownWidths can tell which pictures were decoded without fetching
 * images from the network. The open, row, text, fragment, shown, app and server helpers are
 * inherited from FeedServerTest, and StartApp.next gives the activity a tap started.
 */
package mobi.ixtevan.raylibrary.common.zoomablecarousel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StartApp;
import backend.StubServer;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.customviews.imageslider.ImageSliderView;
import mobi.ixtevan.raylibrary.features.FeedServerTest;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/** The zoomable carousel as a feed post's picture opens it (FeedPostView), and its activity with its own extras. */
@RunWith(RobolectricTestRunner.class)
public class ZoomableCarouselActivityTest extends FeedServerTest {

    /** A picture on the device (the stand-in's media host answers text), as its address. */
    private String png(String name, int width) throws IOException {
        // Written to the app's cache directory and returned as a file URI, so the carousel loads
        // the image from disk.
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Width is the only varying dimension and height is fixed at 6, so a decoded bitmap's
            // width identifies which picture it is.
            Bitmap.createBitmap(width, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    /** The widths of the pictures the carousel's pages show. */
    private static Set<Integer> shownWidths(ViewPager pager) {
        Set<Integer> widths = new HashSet<>();
        // Only pages the pager currently holds as children are checked. With two pictures, both
        // pages are built whichever one is current.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView image = pager.getChildAt(i).findViewById(R.id.touch_image_view);
            // Pages that are hidden or still have no bitmap are skipped, so the set fills up only
            // as pictures finish decoding.
            if (image.getVisibility() == View.VISIBLE && image.getDrawable() instanceof BitmapDrawable) {
                widths.add(((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
            }
        }
        return widths;
    }

    @Test
    public void aPostsSecondPictureOpensTheCarouselThereAndSwipingBackMovesThePost() throws IOException {
        // Post 501's medias are edited in the server's data before the feed opens, so the feed
        // loads the changed pictures.
        JsonArray medias = StubServer.find(server.list("feed_posts"), "id", "501").getAsJsonObject().getAsJsonArray("medias");
        // The first picture becomes a 12-wide PNG and a 24-wide second one is added, giving the
        // post two pictures told apart by width.
        medias.get(0).getAsJsonObject().addProperty("url", png("garden-1.png", 12));
        medias.add(StubServer.obj("id", 602, "url", png("garden-2.png", 24), "type", "image"));
        RecentsFragment feed = open(RecentsFragment.openFeedMode(true));
        // Waits until more than ten feed items are loaded, so the row at index 1 exists.
        assertTrue(waitFor(() -> feed.getFeedAdapter().getItemCount() > 10));
        RecyclerView posts = feed.getBinding().feedRecycler;
        ImageSliderView slider = row(posts, 1).findViewById(R.id.images_slider_view); // the rooftop garden post
        slider.scrollToPosition(1); // the user swipes to the second picture and taps it
        // The slider's pager holds a RecyclerView as its first child, and that RecyclerView's view
        // holders are the picture pages.
        RecyclerView pages = (RecyclerView) ((ViewGroup) slider.findViewById(R.id.slider_pager)).getChildAt(0);
        row(posts, 1);
        // Tapping the page at adapter position 1 opens the carousel on that same picture.
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();

        FragmentContainerActivity screen = (FragmentContainerActivity) StartApp.next();
        View carousel = screen.getCurrentFragment().requireView();
        ViewPager pager = carousel.findViewById(R.id.carousel_pager);
        // The carousel starts at index 1, the tapped picture, and shows the post title and the
        // position "2/2".
        assertEquals(1, pager.getCurrentItem());
        assertTrue(StartApp.visibleTexts(screen.getWindow().getDecorView()).containsAll(List.of(app.getString(R.string.post), "2/2")));
        // Both widths appear once each page has decoded its picture.
        assertTrue(waitFor(() -> shownWidths(pager).equals(Set.of(12, 24))));

        pager.setCurrentItem(0); // swiped back to the first picture
        assertEquals("1/2", text(carousel, R.id.position_text));
        // Moving the carousel to picture 0 also moves the slider in the post to position 0.
        assertEquals(0, slider.getCurrentPosition()); // the post's slider follows
        ((RayToolbar) carousel.findViewById(R.id.toolbar)).getBackButton().performClick();
        // The toolbar's back button finishes the hosting activity.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aVideoTheServerDoesNotHoldShowsTheMediaError() {
        JsonArray medias = StubServer.find(server.list("feed_posts"), "id", "501").getAsJsonObject().getAsJsonArray("medias");
        // Replaces the first media with a video at a server path that has no file.
        medias.set(0, StubServer.obj("id", 601, "url", server.url("/media/rooftop-tour.mp4"), "type", "video"));
        RecentsFragment feed = open(RecentsFragment.openFeedMode(true));
        assertTrue(waitFor(() -> feed.getFeedAdapter().getItemCount() > 10));
        ImageSliderView slider = row(feed.getBinding().feedRecycler, 1).findViewById(R.id.images_slider_view);
        RecyclerView pages = (RecyclerView) ((ViewGroup) slider.findViewById(R.id.slider_pager)).getChildAt(0);
        pages.findViewHolderForAdapterPosition(0).itemView.performClick();

        FragmentContainerActivity screen = (FragmentContainerActivity) StartApp.next();
        View page = ((ViewPager) screen.getCurrentFragment().requireView().findViewById(R.id.carousel_pager)).getChildAt(0);
        // A media of type video gets a page with its video view showing.
        assertEquals(View.VISIBLE, page.findViewById(R.id.video_view).getVisibility());
        // ExoPlayer asks the stand-in for the video, which answers 404
        assertTrue(waitFor(() -> page.findViewById(R.id.media_error_text).getVisibility() == View.VISIBLE));
        // The play button is hidden once the error text is shown.
        assertEquals(View.GONE, page.findViewById(R.id.video_view_play).getVisibility());
        // The request log proves the player really asked the server for the video.
        assertTrue(server.requests().contains("GET /media/rooftop-tour.mp4"));
    }

    @Test
    public void theActivityShowsItsImagesFromTheFirstAndAnEmptyListNothing() throws IOException {
        // Two local pictures, 12 and 24 pixels wide, passed through the activity's extras.
        ArrayList<String> images = new ArrayList<>(List.of(png("room-1.png", 12), png("room-2.png", 24)));
        ZoomableCarouselActivity room = shown(ZoomableCarouselActivity.class, new Intent(app, ZoomableCarouselActivity.class)
                .putStringArrayListExtra(ZoomableCarouselActivity.ARG_ARRAY_IMAGES, images)
                .putExtra(ZoomableCarouselActivity.ARG_SPACE_TYPE, "Meeting room"));
        View carousel = fragment(room, ZoomableCarouselFragment.class).requireView();
        // The space type from the extras is shown as the title, and the position reads "1/2"
        // because the carousel starts at the first image.
        assertTrue(StartApp.visibleTexts(carousel).containsAll(List.of("Meeting room", "1/2")));
        assertTrue(waitFor(() -> shownWidths(carousel.findViewById(R.id.carousel_pager)).equals(Set.of(12, 24))));
        // Back on the activity finishes it.
        room.onBackPressed();
        assertTrue(room.isFinishing());

        ZoomableCarouselActivity empty = shown(ZoomableCarouselActivity.class, new Intent(app, ZoomableCarouselActivity.class)
                .putStringArrayListExtra(ZoomableCarouselActivity.ARG_ARRAY_IMAGES, new ArrayList<>()));
        // With an empty image list, the activity adds no fragment at all.
        assertTrue(empty.getSupportFragmentManager().getFragments().isEmpty());
    }
}
