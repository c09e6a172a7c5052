/*
 * Supplies EntitiesService by handing a Retrofit instance from its provider to
 * NetworkModule.provideEntitiesService.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.fragment.entity.api.EntitiesService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideEntitiesServiceFactory implements Factory<EntitiesService> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideEntitiesServiceFactory(NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public EntitiesService get() {
        // Retrofit is fetched on each get call, and the service is built through the static method
        // below.
        return provideEntitiesService(module, retrofitProvider.get());
    }

    public static NetworkModule_ProvideEntitiesServiceFactory create(NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        // Static entry point for wiring; it does the same as the constructor.
        return new NetworkModule_ProvideEntitiesServiceFactory(module, retrofitProvider);
    }

    public static EntitiesService provideEntitiesService(NetworkModule instance, Retrofit retrofit) {
        // A null service from the module method is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideEntitiesService(retrofit));
    }
}
