/*
 * Builds and configures HTTP requests for an Android client. Static factory methods pick a URL
 * under the auth or media path, choose GET or POST, attach a parser and parameters, and return a
 * request whose constructor has already built an Apache HttpClient. The HTTPS scheme of that
 * client trusts raw certificate resources, a public-key socket factory, or the default factory,
 * depending on which static list is filled. prepare must store an application Context before any
 * constructor runs, because default parameters, headers, density and the connectivity check all
 * read the shared static mAppContext.
 */
package mobi.ixtevan.mockframework;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import mobi.ixtevan.framework.FooApplication;
import mobi.ixtevan.framework.Utils;
import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.http.TalabParser;
import mobi.ixtevan.http.handler.StatusHandler;
import mobi.ixtevan.http.handler.StringHandler;
import mobi.ixtevan.http.handler.UserHandler;
import mobi.ixtevan.http.utils.PublicKeySSLSocketFactory;
import mobi.ixtevan.logging.L;
import mobi.ixtevan.raylibrary.utils.api.CrashlyticsApiErrorLogKt;

import org.apache.http.HttpResponseInterceptor;
import org.apache.http.HttpVersion;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class MockFooPetition extends Inquiry<String> {

    /**
     * Raw resource ids of X.509 certificates. When this list is non-empty it wins over publicKeys
     * for the https scheme. Because the field is static, changing it only affects requests
     * constructed afterwards.
     */
    protected static ArrayList<Integer> certificates;
    /**
     * Used together with keyStore by PublicKeySSLSocketFactory, and only when certificates is null
     * or empty.
     */
    protected static ArrayList<String> publicKeys;
    protected static KeyStore keyStore;
    /**
     * prepare fills this only while it is still null, so the first context passed in stays for the
     * whole process.
     */
    public static Context mAppContext;
    /**
     * Built in the constructor and handed to the inherited run, so every send from this request
     * reuses the same client and its interceptor.
     */
    public AbstractHttpClient provider;
    /**
     * HttpConnectionParams reads both timeouts as milliseconds: 20 seconds to connect and 60
     * seconds of socket inactivity.
     */
    protected static int connectionTimeout = 20000;
    protected static int socketTimeout = 60000;
    /**
     * base chooses between server and serversandbox using FooApplication.DEBUG.
     */
    protected static String server = "";
    protected static String serversandbox = "";
    /**
     * Field initializers run right after super(), so this is already true when the constructor
     * body reads it.
     */
    protected boolean usePinning = true;


    public static String getServer() {
        return server;
    }

    //Set the production server
    public static void setServer(String s) {
        MockFooPetition.server = s;
    }

    //Set the dev server
    public static void setServersandbox(String s) {
        MockFooPetition.serversandbox = s;
    }

    public static int getConnectionTimeout() {
        return connectionTimeout;
    }

    public static int getSocketTimeout() {
        return socketTimeout;
    }

    /**
     * The method code comes from get (1) or post (2). addDefaultParams reads mAppContext, so
     * prepare has to be called first. If anything in the try block throws, the fallback
     * DefaultHttpClient has none of the timeouts, pinning or error interceptor.
     */
    public MockFooPetition(String url, TalabParser<String> parser, int method, boolean onSessionClosed) {
        super();
        getTalab().setUrl(url);
        getTalab().setMethod(method);
        this.parser = parser;
        addDefaultParams(mAppContext);
        HttpResponseInterceptor apiErrorInterceptor = createApiErrorLoggingInterceptor();
        try {
            HttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, getConnectionTimeout());
            HttpConnectionParams.setSoTimeout(httpParams, getSocketTimeout());
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);
            HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            // With two ids in certificates, the SSLSocketFactory trusts only a key store holding
            // exactly those two certificates. With certificates empty and publicKeys filled, the
            // public-key factory is used. When both are empty, the default factory is used.
            if (usePinning && certificates != null && !certificates.isEmpty()) {
                registry.register(new Scheme("https", new SSLSocketFactory(getPublicKeyPinningKeyStore(mAppContext, certificates)), 443));
            } else if (usePinning && publicKeys != null && !publicKeys.isEmpty()) {
                registry.register(new Scheme("https", new PublicKeySSLSocketFactory(publicKeys, keyStore), 443));
            } else {
                registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
            }
            // The thread-safe manager lets this single client serve requests from more than one
            // thread.
            ClientConnectionManager ccm = new ThreadSafeClientConnManager(httpParams, registry);
            provider = new DefaultHttpClient(ccm, httpParams);
            provider.addResponseInterceptor(apiErrorInterceptor);
        } catch (Exception e) {
            e.printStackTrace();
            provider = new DefaultHttpClient();
        }
    }

    /**
     * For status codes of 400 and above, the body is read into a string and logged together with
     * the code and the reason phrase. The entity is then replaced with a StringEntity holding the
     * same text, because reading consumes the stream and later handlers still need the body. A 200
     * response passes through untouched.
     */
    private HttpResponseInterceptor createApiErrorLoggingInterceptor() {
        return (response, context) -> {
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode >= 400) {
                String statusMessage = response.getStatusLine().getReasonPhrase();
                String bodyAsString = response.getEntity() != null ? EntityUtils.toString(response.getEntity()) : "";
                CrashlyticsApiErrorLogKt.logApiErrorToFirebase(statusCode, statusMessage, bodyAsString);
                response.setEntity(new StringEntity(bodyAsString));
            }
        };
    }

    /**
     * Asks Play services to install or update the platform security provider. A repairable failure
     * requests an error dialog for the returned status code. If the services are absent, the
     * failure is only logged.
     */
    public static void updateAndroidSecurityProvider(Activity callingActivity) {
        try {
            ProviderInstaller.installIfNeeded(callingActivity);
        } catch (GooglePlayServicesRepairableException e) {
            GooglePlayServicesUtil.getErrorDialog(e.getConnectionStatusCode(), callingActivity, 0);
        } catch (GooglePlayServicesNotAvailableException e) {
            L.e("Security Exception: Google Play Services not available.");
        }
    }

    /**
     * Creates an empty in-memory key store and adds one X.509 certificate per raw resource id,
     * using the alias "ca" plus the id. A duplicate id overwrites the same alias. The stream is
     * closed in finally even when parsing fails, and the exception then reaches the constructor's
     * fallback.
     */
    private KeyStore getPublicKeyPinningKeyStore(Context context, ArrayList<Integer> keysIds) throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null, null);
        for (Integer keyId : keysIds) {
            InputStream caInput = context.getResources().openRawResource(keyId);
            Certificate ca;
            try {
                ca = cf.generateCertificate(caInput);
            } finally {
                caInput.close();
            }
            keyStore.setCertificateEntry("ca" + keyId, ca);
        }
        return keyStore;
    }

    /**
     * The request is skipped only when there is no connection and a listener is set. With no
     * listener, the request is attempted anyway. A malformed URL is printed and nothing is sent,
     * and the listener is not told.
     */
    public void run() {
        if (!Utils.isConnectionAvailable(mAppContext) && getListener() != null) {
            getListener().onConnectionNotAvailable(this);
        } else {
            URL url = null;
            try {
                url = new URL(getTalab().getUrl());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            if (url != null) {
                run(getTalab(), new StringHandler(), parser, provider, null, null);
            }
        }
    }

    @Override
    public void updateHeaders(URL url) {

        // The session header is added only when MockFooSession holds a session for this exact host
        // name.
        if (MockFooSession.getSession(url.getHost()) != null) {
            getTalab().addHeader("x-session", MockFooSession.getSession(url.getHost()));

        }
        String identifier = MockFooDevice.getUniqueDeviceId(mAppContext);
        getTalab().addHeader("x-device-uid", identifier);
        PackageInfo pwInfo = Utils.getVersion(mAppContext);
        String screen_type = "tablet";
        // Masking keeps only the screen-size bits. Small and normal sizes count as mobile, while
        // large and xlarge keep the value tablet.
        if ((mAppContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            screen_type = "mobile";
        }
        // The value is comma separated: "android" plus the OS release, the screen type, the
        // manufacturer and model, the app versionName, and the density bucket from getDensity.
        getTalab().addHeader(
                "x-agent",
                "android " + Build.VERSION.RELEASE + ", " + screen_type + ", " + Build.MANUFACTURER + " " + Build.MODEL + ", "
                        + pwInfo.versionName + ", " + getDensity());
        getTalab().addHeader("x-platform", "android");
        getTalab().addHeader("x-app", pwInfo.packageName);
        //Creamos el UID de la request
        getTalab().addHeader("x-foo-request-id", identifier + "-" + System.currentTimeMillis());

    }

    /**
     * Compares densityDpi with the platform constants 160 (medium) and 320 (xhigh). A 240 dpi
     * screen falls in the second branch and returns 2x, and a 480 dpi screen returns 3x.
     */
    public static String getDensity() {
        DisplayMetrics metrics = mAppContext.getResources().getDisplayMetrics();
        int density = metrics.densityDpi;
        if (density <= DisplayMetrics.DENSITY_MEDIUM) {
            return "1x";
        } else if (density <= DisplayMetrics.DENSITY_XHIGH) {
            return "2x";
        } else {
            return "3x";
        }
    }

    /**
     * The code 1 is handed to setMethod and marks a GET. post uses 2 in the same way.
     */
    protected static MockFooPetition get(String url, TalabParser<String> parser, boolean onSessionClosed) {

        return new MockFooPetition(url, parser, 1, onSessionClosed);

    }

    protected static MockFooPetition post(String url, TalabParser<String> parser, boolean onSessionClosed) {

        return new MockFooPetition(url, parser, 2, onSessionClosed);
    }

    /**
     * Stores the application context rather than ctx itself. Any later call with a different
     * context is ignored.
     */
    protected static void prepare(Context ctx) {
        if (mAppContext == null) {
            mAppContext = ctx.getApplicationContext();
        }
    }

    /**
     * Returns this so factory methods and callers can chain parameter calls.
     */
    public MockFooPetition addParam(String key, Object value) {
        getTalab().addParam(key, value);
        return this;
    }

    public MockFooPetition setBody(String s) {
        getTalab().setBody(s);
        return this;
    }


    /**
     * Runs for every request during construction. sandbox is "1" only in debug builds. language
     * and lang carry the same language code, taken from the default locale at the time the request
     * is built.
     */
    public void addDefaultParams(Context cxt) {
        getTalab().addParam("client", "android");
        getTalab().addParam("sandbox", FooApplication.DEBUG ? "1" : "0");
        PackageInfo pwInfo = Utils.getVersion(cxt);
        getTalab().addParam("appversion", pwInfo.versionName);
        getTalab().addParam("osversion", Build.VERSION.RELEASE);
        String language = Locale.getDefault().getLanguage();
        getTalab().addParam("language", language);
        getTalab().addParam("lang", language);
    }

    /**
     * The two strings are concatenated with no separator added. If server is "S/", then
     * auth("login") becomes "S/auth/login", so the configured server needs its trailing slash.
     */
    public static String base(String uri) {

        return (FooApplication.DEBUG ? serversandbox : server) + uri;

    }

    protected static String auth(String uri) {

        return base("auth/") + uri;

    }

    protected static String media(String uri) {

        return base("media/") + uri;

    }


    //status
    public static MockFooPetition status(Context cxt) {
        MockFooPetition.prepare(cxt);
        // GET to auth/status, parsed by StatusHandler.
        MockFooPetition p = MockFooPetition.get(MockFooPetition.auth("status"), new StatusHandler(), false);

        return p;
    }

    //request-code
    public static MockFooPetition requestCode(Context cxt, String email) {
        MockFooPetition.prepare(cxt);
        // GET to auth/request-code, with the email sent as a parameter.
        MockFooPetition p = MockFooPetition.get(MockFooPetition.auth("request-code"), new MockBaseHandler(), false);
        p.addParam("email", email);


        return p;
    }

    //register
    public static MockFooPetition register(Context cxt, String email, String pass, HashMap<String, String> fields) {
        // The credentials are added first, and then every entry of fields in map iteration order.
        // fields must not be null, because keySet is called on it.
        MockFooPetition.prepare(cxt);
        MockFooPetition p = MockFooPetition.post(MockFooPetition.auth("register"), new UserHandler(), false);
        p.addParam("username", email);
        p.addParam("password", pass);
        for (String key : fields.keySet()) {
            p.addParam(key, fields.get(key));
        }

        return p;
    }

    //logout
    public static MockFooPetition logout(Context cxt) {
        MockFooPetition.prepare(cxt);
        // GET to auth/logout with no extra parameters. Any session header is added later in
        // updateHeaders.
        MockFooPetition p = MockFooPetition.get(MockFooPetition.auth("logout"), new MockBaseHandler(), false);


        return p;
    }

    //login
    public static MockFooPetition login(Context cxt, String email, String pass) {
        MockFooPetition.prepare(cxt);
        // POST to auth/login, with the result parsed by UserHandler.
        MockFooPetition p = MockFooPetition.post(MockFooPetition.auth("login"), new UserHandler(), false);
        p.addParam("username", email);
        p.addParam("password", pass);


        return p;
    }

    //image-upload
    public static MockFooPetition imageUpload(Context cxt, String url) {
        MockFooPetition.prepare(cxt);
        // The url argument is used as a local file path, and that file is attached under the part
        // name "image".
        MockFooPetition p = MockFooPetition.post(MockFooPetition.media("image-upload"), new MockBaseHandler(), false);
        p.getTalab().addFile("image", new File(url));

        return p;
    }


    /**
     * Returns this so setSilent and other calls can be chained after it.
     */
    public MockFooPetition setPetitionListener(MockFooPetitionListener listener) {
        super.setListener(listener);
        return this;
    }

    /**
     * Silence is passed on only if the current listener is a MockFooPetitionListener, so this call
     * must come after setPetitionListener, otherwise it does nothing.
     */
    public MockFooPetition setSilent(boolean silent) {
        if (getListener() != null && getListener() instanceof MockFooPetitionListener) {
            ((MockFooPetitionListener) getListener()).setSilent(silent);
        }
        return this;
    }


}
