package mobi.ixtevan.raylibrary.base.listloader;

/**
 * Placeholder entry at the end of a paged list: it is shown as a loader row while more pages
 * exist.
 */
public class ListLoaderItem {
}
