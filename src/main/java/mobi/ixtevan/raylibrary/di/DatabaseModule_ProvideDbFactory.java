/*
 * Supplies the AppDatabase by passing the Application from its provider to
 * DatabaseModule.provideDb.
 */
package mobi.ixtevan.raylibrary.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.database.AppDatabase;

public final class DatabaseModule_ProvideDbFactory implements Factory<AppDatabase> {
    private final DatabaseModule module;

    /**
     * The field is called contextProvider, but it yields the Application, which is the type the
     * module method takes.
     */
    private final Provider<Application> contextProvider;

    public DatabaseModule_ProvideDbFactory(DatabaseModule module,
            Provider<Application> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppDatabase get() {
        // Nothing is cached here, so each get call asks the module for a database afresh.
        return provideDb(module, contextProvider.get());
    }

    public static DatabaseModule_ProvideDbFactory create(DatabaseModule module,
            Provider<Application> contextProvider) {
        return new DatabaseModule_ProvideDbFactory(module, contextProvider);
    }

    public static AppDatabase provideDb(DatabaseModule instance, Application context) {
        // A null database from the module method becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideDb(context));
    }
}
