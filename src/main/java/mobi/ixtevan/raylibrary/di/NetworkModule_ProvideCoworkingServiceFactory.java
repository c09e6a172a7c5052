/*
 * Supplies CoworkingService from an OkHttpClient and a Gson instance rather than from a Retrofit
 * instance, unlike the other network service factories. Both come from providers and go to
 * NetworkModule.provideCoworkingService.
 */
package mobi.ixtevan.raylibrary.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.coworking.api.CoworkingService;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideCoworkingServiceFactory implements Factory<CoworkingService> {
    private final NetworkModule module;

    private final Provider<OkHttpClient> httpClientProvider;

    private final Provider<Gson> gsonProvider;

    public NetworkModule_ProvideCoworkingServiceFactory(NetworkModule module,
            Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.httpClientProvider = httpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public CoworkingService get() {
        // The HTTP client is resolved before the Gson instance, and both providers are queried on
        // every call.
        return provideCoworkingService(module, httpClientProvider.get(), gsonProvider.get());
    }

    public static NetworkModule_ProvideCoworkingServiceFactory create(NetworkModule module,
            Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
        // Static entry point for wiring. Its parameter order matches the constructor's: client
        // first, then Gson.
        return new NetworkModule_ProvideCoworkingServiceFactory(module, httpClientProvider, gsonProvider);
    }

    public static CoworkingService provideCoworkingService(NetworkModule instance,
            OkHttpClient httpClient, Gson gson) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideCoworkingService(httpClient, gson));
    }
}
