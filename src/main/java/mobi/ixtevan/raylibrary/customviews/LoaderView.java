/*
 * Shows a centred loading indicator. On construction it inflates view_loader, clears the vLoader
 * container, and adds either an animated GIF view or a default ProgressBar; the GIF is used when
 * ResourceUtils supplies a custom loader resource. showLoader and hideLoader only toggle this
 * whole view's visibility.
 */
package mobi.ixtevan.raylibrary.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.ResourceUtils;

import pl.droidsonroids.gif.GifImageView;

public class LoaderView extends FrameLayout {

    private FrameLayout loader;

    public LoaderView(Context context) {
        super(context);

        init();
    }

    public LoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public LoaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_loader, this);
        loader = findViewById(R.id.vLoader);
        // Clearing first leaves the generated indicator as the container's only child, whatever
        // the layout holds.
        loader.removeAllViews();

        int customLoaderResId = ResourceUtils.getCustomLoaderResId();
        // Zero is the Android value for no resource, so it selects the ProgressBar.
        if (customLoaderResId != 0) {
            createGifImageView(customLoaderResId);
        } else {
            createProgressBar();
        }
    }

    private void createProgressBar() {
        ProgressBar progressBar = new ProgressBar(getContext());
        int size = ViewGroup.LayoutParams.WRAP_CONTENT;
        LayoutParams lp = new LayoutParams(size, size);
        lp.gravity = Gravity.CENTER;
        loader.addView(progressBar, lp);
    }

    @SuppressWarnings("SameParameterValue")
    private void createGifImageView(int customLoaderId) {
        GifImageView gifImageView = new GifImageView(getContext());
        // Layout params are in pixels, so the GIF is 600 by 600 pixels on every screen density.
        int size = 600;
        LayoutParams lp = new LayoutParams(size, size);
        lp.gravity = Gravity.CENTER;
        // The loader resource is set as the view's background, not as its image source.
        gifImageView.setBackgroundResource(customLoaderId);
        loader.addView(gifImageView, lp);
    }

    public void showLoader() {
        setVisibility(VISIBLE);
    }

    public void hideLoader() {
        setVisibility(GONE);
    }
}
