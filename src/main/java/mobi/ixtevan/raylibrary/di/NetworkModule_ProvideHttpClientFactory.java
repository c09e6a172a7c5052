/*
 * Supplies the OkHttpClient by resolving two Interceptor instances and passing them to
 * NetworkModule.provideHttpClient. The Picasso and coworking service factories consume this
 * client.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    /**
     * Both interceptor providers have the same type, so only their position tells them apart.
     */
    private final Provider<Interceptor> customRequestInterceptorProvider;

    private final Provider<Interceptor> networkInterceptorProvider;

    public NetworkModule_ProvideHttpClientFactory(NetworkModule module,
            Provider<Interceptor> customRequestInterceptorProvider,
            Provider<Interceptor> networkInterceptorProvider) {
        this.module = module;
        this.customRequestInterceptorProvider = customRequestInterceptorProvider;
        this.networkInterceptorProvider = networkInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // The custom request interceptor is resolved before the network interceptor, and each is
        // passed in the slot of the same name. Swapping the two arguments would still compile, but
        // it would hand each interceptor the other's role.
        return provideHttpClient(module, customRequestInterceptorProvider.get(), networkInterceptorProvider.get());
    }

    public static NetworkModule_ProvideHttpClientFactory create(NetworkModule module,
            Provider<Interceptor> customRequestInterceptorProvider,
            Provider<Interceptor> networkInterceptorProvider) {
        // Constructor arguments keep the same order as in create: the custom request provider
        // first, then the network provider.
        return new NetworkModule_ProvideHttpClientFactory(module, customRequestInterceptorProvider, networkInterceptorProvider);
    }

    public static OkHttpClient provideHttpClient(NetworkModule instance,
            Interceptor customRequestInterceptor, Interceptor networkInterceptor) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns a null
        // client.
        return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(customRequestInterceptor, networkInterceptor));
    }
}
