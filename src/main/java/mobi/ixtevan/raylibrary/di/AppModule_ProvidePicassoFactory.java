/*
 * Supplies a Picasso instance by resolving a Context and an OkHttpClient from their providers and
 * passing both to AppModule.providePicasso.
 */
package mobi.ixtevan.raylibrary.di;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvidePicassoFactory implements Factory<Picasso> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<OkHttpClient> httpClientProvider;

    public AppModule_ProvidePicassoFactory(AppModule module, Provider<Context> contextProvider,
            Provider<OkHttpClient> httpClientProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public Picasso get() {
        // Both providers are queried on each get call, context first and then the HTTP client, and
        // the results go straight into the module method.
        return providePicasso(module, contextProvider.get(), httpClientProvider.get());
    }

    public static AppModule_ProvidePicassoFactory create(AppModule module,
            Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider) {
        // Static entry point for wiring; it does the same as the public constructor.
        return new AppModule_ProvidePicassoFactory(module, contextProvider, httpClientProvider);
    }

    public static Picasso providePicasso(AppModule instance, Context context,
            OkHttpClient httpClient) {
        // A null result from the module method is turned into a NullPointerException here rather
        // than being handed to callers.
        return Preconditions.checkNotNullFromProvides(instance.providePicasso(context, httpClient));
    }
}
