/*
 * Supplies FollowershipService by passing a Retrofit instance from its provider to
 * NetworkModule.provideFollowershipService.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.followership.api.FollowershipService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFollowershipServiceFactory implements Factory<FollowershipService> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideFollowershipServiceFactory(NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FollowershipService get() {
        // Each get call resolves Retrofit anew before asking the module for the service.
        return provideFollowershipService(module, retrofitProvider.get());
    }

    public static NetworkModule_ProvideFollowershipServiceFactory create(NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        // Static entry point for wiring; it does the same as the constructor.
        return new NetworkModule_ProvideFollowershipServiceFactory(module, retrofitProvider);
    }

    public static FollowershipService provideFollowershipService(NetworkModule instance,
            Retrofit retrofit) {
        // A null service from the module method fails at once with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideFollowershipService(retrofit));
    }
}
