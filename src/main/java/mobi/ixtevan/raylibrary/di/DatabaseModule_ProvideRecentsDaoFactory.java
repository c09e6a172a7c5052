/*
 * Supplies RecentsDao by resolving an AppDatabase from its provider and passing it to
 * DatabaseModule.provideRecentsDao.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.database.AppDatabase;
import mobi.ixtevan.raylibrary.features.recents.database.dao.RecentsDao;

public final class DatabaseModule_ProvideRecentsDaoFactory implements Factory<RecentsDao> {
    private final DatabaseModule module;

    private final Provider<AppDatabase> appDatabaseProvider;

    public DatabaseModule_ProvideRecentsDaoFactory(DatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public RecentsDao get() {
        // The database provider is queried on every call, so the DAO's source depends on how that
        // provider is scoped.
        return provideRecentsDao(module, appDatabaseProvider.get());
    }

    public static DatabaseModule_ProvideRecentsDaoFactory create(DatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        // Static entry point for wiring, which wraps the constructor.
        return new DatabaseModule_ProvideRecentsDaoFactory(module, appDatabaseProvider);
    }

    public static RecentsDao provideRecentsDao(DatabaseModule instance, AppDatabase appDatabase) {
        // A null DAO from the module method is rejected with a NullPointerException rather than
        // being passed on.
        return Preconditions.checkNotNullFromProvides(instance.provideRecentsDao(appDatabase));
    }
}
