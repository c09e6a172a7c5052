/*
 * Supplies application-scoped objects through Hilt's singleton component. Images are loaded
 * through the shared OkHttpClient from NetworkModule, so image requests pass its interceptors. The
 * header step leaves those other hosts alone, while the network logger records them too.
 */
package mobi.ixtevan.raylibrary.di;

import android.app.Application;
import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Singleton;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.utils.firebase.FirebaseUtils;
import mobi.ixtevan.raylibrary.utils.firebase.api.FirebaseService;

import okhttp3.OkHttpClient;

/**
 * Application-wide objects: the Picasso instance that App installs as Picasso's singleton (it
 * loads images through the app's OkHttp client), the Firebase token helper, the App itself, and a
 * fresh CompositeDisposable for each presenter that asks for one.
 */
@Module
@InstallIn(SingletonComponent.class)
public class AppModule {

    @Provides
    @Singleton
    public Picasso providePicasso(@ApplicationContext Context context, OkHttpClient httpClient) {
        // Built with the application context, so the single Picasso never holds on to an activity.
        return new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(httpClient))
                .build();
    }

    @Provides
    @Singleton
    public FirebaseUtils provideFirebaseUtils(FirebaseService firebaseService) {
        // One FirebaseUtils wraps the single FirebaseService that NetworkModule provides.
        return new FirebaseUtils(firebaseService);
    }

    @Provides
    @Singleton
    public App providesMyApplicationInstance(Application application) {
        // The cast needs the running Application to be App; any other Application class makes this
        // provider throw ClassCastException.
        return (App) application;
    }

    /**
     * Not scoped: every presenter gets its own container, which it clears when its view goes.
     */
    @Provides
    public CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}
