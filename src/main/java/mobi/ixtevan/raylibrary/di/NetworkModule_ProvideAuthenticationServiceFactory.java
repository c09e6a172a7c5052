/*
 * Supplies AuthenticationService by taking a Retrofit instance from its provider and handing it to
 * NetworkModule.provideAuthenticationService.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.authentication.api.AuthenticationService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthenticationServiceFactory implements Factory<AuthenticationService> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideAuthenticationServiceFactory(NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AuthenticationService get() {
        // Retrofit is resolved on each get call, and no service instance is kept by this factory.
        return provideAuthenticationService(module, retrofitProvider.get());
    }

    public static NetworkModule_ProvideAuthenticationServiceFactory create(NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        // Static entry point for wiring; it does the same as calling the constructor.
        return new NetworkModule_ProvideAuthenticationServiceFactory(module, retrofitProvider);
    }

    public static AuthenticationService provideAuthenticationService(NetworkModule instance,
            Retrofit retrofit) {
        // checkNotNullFromProvides makes a null service from the module method fail at once with a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationService(retrofit));
    }
}
