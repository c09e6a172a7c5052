/*
 * Supplies the App instance by taking the Application from its provider and letting
 * AppModule.providesMyApplicationInstance produce the App from it.
 */
package mobi.ixtevan.raylibrary.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.App;

public final class AppModule_ProvidesMyApplicationInstanceFactory implements Factory<App> {
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    public AppModule_ProvidesMyApplicationInstanceFactory(AppModule module,
            Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public App get() {
        // The Application is fetched from its provider on every call, and no App is kept in this
        // factory.
        return providesMyApplicationInstance(module, applicationProvider.get());
    }

    public static AppModule_ProvidesMyApplicationInstanceFactory create(AppModule module,
            Provider<Application> applicationProvider) {
        return new AppModule_ProvidesMyApplicationInstanceFactory(module, applicationProvider);
    }

    public static App providesMyApplicationInstance(AppModule instance, Application application) {
        // checkNotNullFromProvides rejects a null return from the module method with a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesMyApplicationInstance(application));
    }
}
