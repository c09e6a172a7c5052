/*
 * Supplies CommentsService by passing a Retrofit instance from its provider to
 * NetworkModule.provideCommentsService.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.comments.api.CommentsService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCommentsServiceFactory implements Factory<CommentsService> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideCommentsServiceFactory(NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CommentsService get() {
        // Retrofit is resolved again on every get call, and nothing is cached here.
        return provideCommentsService(module, retrofitProvider.get());
    }

    public static NetworkModule_ProvideCommentsServiceFactory create(NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        // Static entry point for wiring; it does the same as the constructor.
        return new NetworkModule_ProvideCommentsServiceFactory(module, retrofitProvider);
    }

    public static CommentsService provideCommentsService(NetworkModule instance, Retrofit retrofit) {
        // A null service from the module becomes a NullPointerException instead of reaching
        // callers.
        return Preconditions.checkNotNullFromProvides(instance.provideCommentsService(retrofit));
    }
}
