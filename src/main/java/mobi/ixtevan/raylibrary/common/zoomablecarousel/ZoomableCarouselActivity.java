/*
 * Shows a full-screen, zoomable image carousel under a sub toolbar with an empty title. GUI reads
 * a list of image URLs and an optional space type from the intent extras. It wraps each URL in a
 * TripBookingSpaceImage and hosts a ZoomableCarouselFragment that starts at index 0. With no
 * extras, or a missing or empty list, no fragment is added and the screen stays empty.
 */
package mobi.ixtevan.raylibrary.common.zoomablecarousel;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.imageslider.MediaSliderItem;
import mobi.ixtevan.raylibrary.data.api.model.feed.MediaType;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class ZoomableCarouselActivity extends RayBaseActivity {
    public static final String ARG_ARRAY_IMAGES = "arg_array_images";
    public static final String ARG_SPACE_TYPE = "arg_space_type";

    @Override
    public int getContentView(Bundle savedInstance) {
        return R.layout.activity_zoomable_carousel;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig("", RayToolbar.Type.SUB, true);
    }

    @Override
    public void GUI(Bundle savedInstance) {
        super.GUI(savedInstance);

        Bundle bundle = getIntent().getExtras();

        //Check if arguments for images is valid
        if (bundle != null && bundle.containsKey(ARG_ARRAY_IMAGES)) {

            ArrayList<String> arrayImages = bundle.getStringArrayList(ARG_ARRAY_IMAGES);
            // A missing space type becomes "", so the fragment always gets a non-null string.
            String spaceType = bundle.getString(ARG_SPACE_TYPE, "");
            // A key that is present but maps to null or to an empty list is treated like a missing
            // one.
            if (arrayImages != null && arrayImages.size() > 0) {

                //Add images using a Media Slider Item
                ArrayList<MediaSliderItem> mediaSliderItems = new ArrayList<>();
                for (String tripBookingSpaceImage : arrayImages) {
                    mediaSliderItems.add(new TripBookingSpaceImage(tripBookingSpaceImage));
                }
                // The list keeps the extras' order, so the first URL is the page shown at index 0.
                addFragment(ZoomableCarouselFragment.newInstance(spaceType, mediaSliderItems, 0, null));
            }
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() runs after the superclass handling, so a single back press closes the carousel.
        finish();
    }
    /**
     * An image model that represents an image used on this feature
     */
    public static class TripBookingSpaceImage implements MediaSliderItem {

        private final String url;

        public TripBookingSpaceImage(String url) {
            this.url = url;
        }

        @Override
        public String getMediaUrl() {
            return url;
        }

        @Override
        public MediaType getMediaType() {
            // Always reporting IMAGE sends every page down the carousel adapter's image branch, so
            // no video player is created.
            return MediaType.IMAGE;
        }

        @Override
        public Bitmap getMediaBitmap() {
            // A null bitmap makes the adapter load the image from its URL, provided that URL is
            // not empty.
            return null;
        }

    }
}
