/*
 * Callback pair that a download calls as it begins and as it finishes.
 */
package mobi.ixtevan.raylibrary.utils;

/**
 * Told when a file download starts and ends, e.g. to show and hide a loader.
 */
public interface DownloadingInterface {
    void downloading();

    void doneDownloading();
}
