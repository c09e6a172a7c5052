/*
 * Supplies LeaseDao by fetching an AppDatabase from its provider and asking
 * DatabaseModule.provideLeaseDao to derive the DAO from it.
 */
package mobi.ixtevan.raylibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.database.AppDatabase;
import mobi.ixtevan.raylibrary.features.leasemanagement.database.dao.LeaseDao;

public final class DatabaseModule_ProvideLeaseDaoFactory implements Factory<LeaseDao> {
    private final DatabaseModule module;

    private final Provider<AppDatabase> appDatabaseProvider;

    public DatabaseModule_ProvideLeaseDaoFactory(DatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public LeaseDao get() {
        // The database is resolved before the DAO is requested, so any failure in building the
        // database surfaces here.
        return provideLeaseDao(module, appDatabaseProvider.get());
    }

    public static DatabaseModule_ProvideLeaseDaoFactory create(DatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        // Static entry point for wiring; it does the same as the constructor.
        return new DatabaseModule_ProvideLeaseDaoFactory(module, appDatabaseProvider);
    }

    public static LeaseDao provideLeaseDao(DatabaseModule instance, AppDatabase appDatabase) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns a null DAO.
        return Preconditions.checkNotNullFromProvides(instance.provideLeaseDao(appDatabase));
    }
}
