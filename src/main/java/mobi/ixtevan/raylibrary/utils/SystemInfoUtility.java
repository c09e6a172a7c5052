/*
 * Reports app and device details read from App.mContext and android.os.Build, which must be set
 * before any call, and getSystemAgent joins them into one comma-separated line.
 */
package mobi.ixtevan.raylibrary.utils;

import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import mobi.ixtevan.raylibrary.App;

public class SystemInfoUtility {

    public static String getAppPackageName() {
        return App.mContext.getPackageName();
    }

    /**
     * getPackageInfo throws a checked exception if the package is not found, which is passed on to
     * callers.
     */
    public static String getAppVersionName() throws Exception {
        String packageName = SystemInfoUtility.getAppPackageName();
        return App.mContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
    }

    /**
     * Returns the Android OS release string, not the app's version.
     */
    public static String getAppVersionNumber() {
        return Build.VERSION.RELEASE;
    }

    public static String getPlatform(){
        return "android";
    }

    public static String getDeviceType(){
        int result = App.mContext.getResources().getConfiguration()
                .screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        // LARGE and XLARGE screens count as "tablet"; SMALL, NORMAL and undefined count as
        // "mobile".
        if (result >= Configuration.SCREENLAYOUT_SIZE_LARGE) return "tablet";
        else return "mobile";
    }

    public static String getScreenDensity(){
        int density = App.mContext.getResources().getDisplayMetrics().densityDpi;

        // Up to 160 dpi gives "1x", up to 320 dpi gives "2x" (for example 240 dpi), and anything
        // higher gives "3x".
        if (density <= DisplayMetrics.DENSITY_MEDIUM) return "1x";
        else if (density <= DisplayMetrics.DENSITY_XHIGH) return "2x";
        else return "3x";
    }

    /**
     * Produces "android <release>, <device type>, <manufacturer> <model>, <version name>,
     * <density>", throwing if the version name lookup fails.
     */
    public static String getSystemAgent() throws Exception {
        return getPlatform() + " "
                + getAppVersionNumber() + ", "
                + getDeviceType() + ", "
                + Build.MANUFACTURER + " " + Build.MODEL + ", "
                + getAppVersionName() + ", "
                + getScreenDensity();
    }
}
