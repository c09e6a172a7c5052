/*
 * Looks up resource IDs at runtime by name and type in the application's own package, through the
 * context held in App.mContext. This lets the library pick up drawables, strings or sounds the app
 * may or may not ship.
 */
package mobi.ixtevan.raylibrary.utils;

import mobi.ixtevan.raylibrary.App;

public class ResourceUtils {

    private ResourceUtils(){

    }
    public static int getStringResIdByName(String pStringName) {
        return getResourceId(pStringName, "string");
    }

    public static int getDrawableResIdByName(String pResName) {
        return getResourceId(pResName, "drawable");
    }

    /**
     * Resources.getIdentifier returns 0 when no resource of that name and type exists, so callers
     * read 0 as absent.
     */
    private static int getResourceId(String pVariableName, String pResourcename) {
        return App.mContext
                .getResources()
                .getIdentifier(pVariableName, pResourcename,
                        App.mContext.getPackageName());
    }

    public static int getLauncherIconResId() {
        return getDrawableResIdByName("ic_launcher");
    }

    public static int getCustomLoaderResId() {
        return getDrawableResIdByName("loader");
    }

    public static int getStaticLogoCornerResId() {
        return getDrawableResIdByName("static_logo_corner");
    }

    public static int getLogoCornerResId() {
        return getDrawableResIdByName("logo");
    }

    public static int getStaticLogoCornerLeftResId() {
        return getDrawableResIdByName("static_logo_corner_left");
    }

    public static int getAppChimeResId() {
        return getResourceId("app_chime", "raw");
    }
}
