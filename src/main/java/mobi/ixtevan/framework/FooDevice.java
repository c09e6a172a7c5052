/*
 * Keeps a device identifier in this class's cache, under a separate key for each server host so
 * that each backend can hold its own id. The no-argument get and set derive the host from
 * FooPetition's current server URL, while the overloads take the host directly. It also reads the
 * platform's Android ID.
 */
package mobi.ixtevan.framework;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;

import mobi.ixtevan.cache.Cacher;
import mobi.ixtevan.http.FooPetition;

public class FooDevice implements Serializable {

    public static String getDeviceId() {
        String server =  "";
        try {
            server = new URL(FooPetition.getServer()).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Returns null when nothing has been stored for that host.
        return Cacher.of(FooDevice.class).getString("deviceid-"+server, null);
    }

    public static void setDeviceId(String deviceId) {
        String server =  "";
        try {
            server = new URL(FooPetition.getServer()).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        Cacher.of(FooDevice.class).edit().putString("deviceid-"+server, deviceId).apply();
    }

    /**
     * The server must be a bare host for this key to match the one the no-argument variants build.
     */
    public static String getDeviceId(String server) {
        return Cacher.of(FooDevice.class).getString("deviceid-"+server, null);
    }

    public static void setDeviceId(String server, String deviceId) {
        Cacher.of(FooDevice.class).edit().putString("deviceid-"+server, deviceId).apply();
    }

    public static String getUniqueDeviceId(Context context) {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final String androidId = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);

        return androidId + "";
    }
}
