/*
 * Supplies FirebaseService by giving a Retrofit instance from its provider to
 * NetworkModule.provideFirebaseService. The FirebaseUtils factory in turn consumes this service.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.utils.firebase.api.FirebaseService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFirebaseServiceFactory implements Factory<FirebaseService> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideFirebaseServiceFactory(NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FirebaseService get() {
        // Retrofit is resolved on every call, and no service is retained by this factory.
        return provideFirebaseService(module, retrofitProvider.get());
    }

    public static NetworkModule_ProvideFirebaseServiceFactory create(NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        // Static entry point for wiring, which wraps the constructor.
        return new NetworkModule_ProvideFirebaseServiceFactory(module, retrofitProvider);
    }

    public static FirebaseService provideFirebaseService(NetworkModule instance, Retrofit retrofit) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideFirebaseService(retrofit));
    }
}
