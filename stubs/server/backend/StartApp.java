package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.activity.intro.IntroActivity;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.customviews.OtpView;

/**
 * The start command (README), as a user meets the app: starts the stand-in server, points the app at it, boots
 * McSquaredApp from the manifest under Robolectric, opens the manifest's launcher, signs in on PhoneLoginActivity
 * with the code the stand-in issued, lets the launcher sync, goes through the intro, and prints the main screen's
 * visible texts; a PNG of it goes to target/start/main.png (Robolectric's native graphics draws it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTest {

    /** The seeded user's e-mail, as the user types it. */
    public static final String SEEDED_EMAIL = server.seed.getAsJsonObject("profile").get("email").getAsString();

    /** Waits on the main looper until one of the actions is broadcast, and returns it. */
    public static String await(Context context, Runnable start, String... actions) {
        List<String> got = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String a : actions) filter.addAction(a);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                got.add(intent.getAction());
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        start.run();
        long end = System.currentTimeMillis() + 20000;
        while (got.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        return got.isEmpty() ? null : got.get(0);
    }

    /**
     * The screen the app started last, created as Android would (earlier starts are dropped), once one is
     * started while the main looper runs; null when none is.
     */
    @SuppressWarnings("unchecked")
    public static Activity next() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        waitFor(() -> started[0] != null || (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        if (started[0] == null) return null;
        while (shadowOf(app).getNextStartedActivity() != null) {
            // only the most recent start counts
        }
        try {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName());
            return Robolectric.buildActivity(screen, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the app from the launcher intent the manifest declares. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        app.startActivity(launcher);
        return next();
    }

    /**
     * On the sign-in screen: enters the e-mail, asks for a code, types the code the stand-in issued (or, when
     * given, another one) and returns the screen the app goes on to (null when it stays).
     */
    public static Activity signIn(Activity login, String email, String typedCode) {
        ((EditText) login.findViewById(R.id.email_edit_text)).setText(email);
        login.findViewById(R.id.continue_button).performClick();
        waitFor(() -> login.findViewById(R.id.otp_view) != null && server.codes.containsKey(email));
        OtpView otp = login.findViewById(R.id.otp_view);
        String code = typedCode != null ? typedCode : server.codes.get(email);
        ((EditText) otp.findViewById(R.id.main_otp)).setText(code);
        return next();
    }

    /**
     * Signed out, from the launcher through sign-in with the code the stand-in issued: returns the screen the
     * launcher opens once it has synced (the intro or the main screen).
     */
    public static Activity signInFromLauncher(String email) {
        launch();
        Activity launcher = signIn(next(), email, null);
        return launcher == null ? null : next();
    }

    /** The texts a user sees on a screen (shown and on it), in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void start() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("App: " + AppConfig.appName + " (" + app.getClass().getSimpleName() + "), server " + server.url(""));
        Activity screen = launch();
        System.out.println("Opened " + screen.getClass().getSimpleName() + ", signed out");
        screen = next();
        System.out.println("Launcher opened " + screen.getClass().getSimpleName());
        System.out.println("Signing in as " + SEEDED_EMAIL + " (login type " + AppConfig.loginType + ")");
        screen = signIn(screen, SEEDED_EMAIL, null);
        System.out.println("Signed in, back at " + screen.getClass().getSimpleName() + "; syncing");
        screen = next();
        System.out.println("Launcher synced, opened " + screen.getClass().getSimpleName());
        if (screen instanceof IntroActivity) {
            ((IntroActivity) screen).getToolbar().getRightText().performClick();
            screen = next();
        }
        Activity main = screen;
        waitFor(() -> visibleTexts(main.getWindow().getDecorView()).size() > 3);
        System.out.println("Main screen (" + main.getClass().getSimpleName() + ") shows:");
        for (String text : visibleTexts(main.getWindow().getDecorView())) System.out.println("  " + text);

        View root = main.getWindow().getDecorView();
        Bitmap png = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(png));
        File file = new File("target/start/main.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the main screen: " + file.getAbsolutePath());
        System.out.println("Requests: " + server.requests());
    }
}
