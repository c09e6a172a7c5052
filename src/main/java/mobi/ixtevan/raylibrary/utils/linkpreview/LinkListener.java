/*
 * Callback for a tapped link preview, given the tapped view and the page's preview data.
 */
package mobi.ixtevan.raylibrary.utils.linkpreview;

import android.view.View;

/**
 * Replaces the default "open in browser" action of a tapped link preview.
 */
public interface LinkListener {
    void onClicked(View view, PreviewMetaData metaData);
}
