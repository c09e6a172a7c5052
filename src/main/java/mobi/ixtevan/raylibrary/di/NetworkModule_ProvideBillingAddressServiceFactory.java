/*
 * Supplies BillingAddressService by passing a Retrofit instance from its provider to
 * NetworkModule.provideBillingAddressService.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.billing_address.api.BillingAddressService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBillingAddressServiceFactory implements Factory<BillingAddressService> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideBillingAddressServiceFactory(NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public BillingAddressService get() {
        // Each get call fetches Retrofit again and asks the module for the service, with nothing
        // stored in between.
        return provideBillingAddressService(module, retrofitProvider.get());
    }

    public static NetworkModule_ProvideBillingAddressServiceFactory create(NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        // Static entry point for wiring; it does the same as the constructor.
        return new NetworkModule_ProvideBillingAddressServiceFactory(module, retrofitProvider);
    }

    public static BillingAddressService provideBillingAddressService(NetworkModule instance,
            Retrofit retrofit) {
        // A null service from the module method is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideBillingAddressService(retrofit));
    }
}
