package backend;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.Picasso;

import androidx.test.runner.lifecycle.ApplicationLifecycleCallback;
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.ApplicationStage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * How Robolectric (the host here) attaches the app's own Application (McSquaredApp, from the manifest),
 * for tests and the start command. After attaching, and so before onCreate, it does what a device does and
 * Robolectric doesn't: FirebaseInitProvider starts Firebase (Robolectric creates content providers only after
 * the Application's onCreate), and the process starts without the Picasso singleton, the Session, the file provider's roots or the
 * activities an earlier test's app left in this JVM; Firebase Sessions' lifecycle service, which Robolectric can't bind, is left unbound. It also points the app's servers at the stand-in server, as a setting would (see StubServer).
 * Sound: Robolectric's media player decodes nothing, so it is told what a file holds as a device's decoder finds
 * it (see mediaInfo), and its recorder writes nothing, so the microphone's stand-in (Microphone, named beside
 * this class in robolectric.properties) leaves a recording of silence.
 */
@Implements(Application.class)
public class HostShadowApplication extends ShadowApplication {

    private static StubServer server;
    /** Held here: the monitor keeps its callbacks weakly. */
    private static final ApplicationLifecycleCallback FIREBASE_INIT = (app, stage) -> {
        if (stage == ApplicationStage.PRE_ON_CREATE) FirebaseApp.initializeApp(app);
    };

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    @Override
    public void callAttach(Context base) {
        super.callAttach(base);
        if ("android".equals(base.getPackageName())) return; // Robolectric's system application, not the app
        server().pointApp();
        try {
            // a new process: none of the singletons an earlier test's app left in this JVM (Picasso's, the
            // cache on that app's files and the Session loaded from it)
            for (Field singleton : new Field[]{Picasso.class.getDeclaredField("singleton"),
                    mobi.ixtevan.cache.Cacher.class.getDeclaredField("instance"),
                    mobi.ixtevan.raylibrary.Session.class.getDeclaredField("instance")}) {
                singleton.setAccessible(true);
                singleton.set(null, null);
            }
            // nor the file provider's roots, which name the earlier app's folders
            Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            // nor the earlier app's activities, which a night mode or language change would recreate
            Field delegates = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((java.util.Collection<?>) delegates.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Firebase Sessions' lifecycle service can't run here: Robolectric would connect it with a null
        // binder and the first lifecycle message would kill the JVM (Crashlytics' handler exits)
        declareComponentUnbindable(new ComponentName(base, "com.google.firebase.sessions.SessionLifecycleService"));
        // Firebase needs the application context, which is there from just before onCreate
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback(FIREBASE_INIT);
        ShadowMediaPlayer.setMediaInfoProvider(HostShadowApplication::mediaInfo);
    }

    /**
     * What a device's player finds in the file it is handed: a sound that the JDK's audio reader reads (the
     * stand-in's voice notes and the microphone's recordings are WAV) has its length; any other file is an error
     * once played, as a device reports one for a file it can't play.
     */
    private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        try (AudioInputStream in = AudioSystem.getAudioInputStream(new File((String) ReflectionHelpers.getField(source, "dataSource")))) {
            return new ShadowMediaPlayer.MediaInfo((int) (in.getFrameLength() * 1000 / in.getFormat().getFrameRate()), 0);
        } catch (IOException | UnsupportedAudioFileException e) {
            ShadowMediaPlayer.MediaInfo unplayable = new ShadowMediaPlayer.MediaInfo(0, 0);
            unplayable.scheduleErrorAtOffset(0, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_UNSUPPORTED);
            return unplayable;
        }
    }

    /** The microphone's stand-in: a recording leaves a WAV file of silence as long as it lasted on the app's clock. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        private long startedAt;

        @Implementation
        @Override
        protected void start() {
            super.start();
            startedAt = SystemClock.uptimeMillis();
            record(0); // the file is there while it records, as a device's recorder has it open
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            int ms = (int) (SystemClock.uptimeMillis() - startedAt);
            if (ms == 0) throw new RuntimeException("stop failed."); // a device's recorder with no audio yet
            record(ms);
        }

        private void record(int ms) {
            try {
                Files.write(Paths.get(getOutputPath()), EndpointsMedia.wav(ms, 0));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
