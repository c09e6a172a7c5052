/*
 * Bit flags for customization masks, each a distinct power of two, so they combine with OR and
 * test with AND.
 */
package mobi.ixtevan.raylibrary.object;

public class FeatureCustomization {
    public final static int STYLE_SMALL = 1;
    public final static int STYLE_LARGE = 2;
    public final static int WITH_BANNERS = 4;
    public final static int SHOULD_HIDE_TITLE = 8;
    public final static int WITH_USER_SELECTION = 16;
    public static final int SHOULD_SHOW_DESCRIPTION = 32;

    private FeatureCustomization() {
    }
}
