/*
 * Returns a device identifier: the Android ID read from the platform's secure settings through the
 * context's content resolver, converted to a string by concatenation.
 */
package mobi.ixtevan.mockframework;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.Serializable;

public class MockFooDevice  implements Serializable{

    public static  String getUniqueDeviceId(Context mContext) {
        TelephonyManager tm =  (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return "" + Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
