/*
 * Supplies BlockUsersService by giving a Retrofit instance from its provider to
 * NetworkModule.provideBlockUsersService.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.blockedusers.api.BlockUsersService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBlockUsersServiceFactory implements Factory<BlockUsersService> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideBlockUsersServiceFactory(NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public BlockUsersService get() {
        // Retrofit is pulled from its provider on each call, and the result is delegated to the
        // static method below.
        return provideBlockUsersService(module, retrofitProvider.get());
    }

    public static NetworkModule_ProvideBlockUsersServiceFactory create(NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        // Static entry point for wiring; it wraps the constructor.
        return new NetworkModule_ProvideBlockUsersServiceFactory(module, retrofitProvider);
    }

    public static BlockUsersService provideBlockUsersService(NetworkModule instance,
            Retrofit retrofit) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null for
        // this service.
        return Preconditions.checkNotNullFromProvides(instance.provideBlockUsersService(retrofit));
    }
}
