/*
 * Supplies FirebaseUtils to the dependency graph by passing a FirebaseService from its provider
 * into AppModule.provideFirebaseUtils.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.utils.firebase.FirebaseUtils;
import mobi.ixtevan.raylibrary.utils.firebase.api.FirebaseService;

public final class AppModule_ProvideFirebaseUtilsFactory implements Factory<FirebaseUtils> {
    private final AppModule module;

    private final Provider<FirebaseService> firebaseServiceProvider;

    public AppModule_ProvideFirebaseUtilsFactory(AppModule module,
            Provider<FirebaseService> firebaseServiceProvider) {
        this.module = module;
        this.firebaseServiceProvider = firebaseServiceProvider;
    }

    @Override
    public FirebaseUtils get() {
        // The service is pulled from its provider on every get call, so whether it is shared
        // depends on how that provider is bound.
        return provideFirebaseUtils(module, firebaseServiceProvider.get());
    }

    public static AppModule_ProvideFirebaseUtilsFactory create(AppModule module,
            Provider<FirebaseService> firebaseServiceProvider) {
        return new AppModule_ProvideFirebaseUtilsFactory(module, firebaseServiceProvider);
    }

    public static FirebaseUtils provideFirebaseUtils(AppModule instance,
            FirebaseService firebaseService) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null result never reaches a consumer.
        return Preconditions.checkNotNullFromProvides(instance.provideFirebaseUtils(firebaseService));
    }
}
