/*
 * Builds the single Room database from the Application context and hands out its DAOs for
 * injection.
 */
package mobi.ixtevan.raylibrary.di;

import android.app.Application;

import androidx.room.Room;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import mobi.ixtevan.raylibrary.database.AppDatabase;
import mobi.ixtevan.raylibrary.features.leasemanagement.database.dao.LeaseDao;
import mobi.ixtevan.raylibrary.features.recents.database.dao.RecentsDao;

/**
 * The local cache database and its DAOs. The database only caches server data, so a schema change
 * drops and recreates the tables instead of migrating them.
 */
@Module
@InstallIn(SingletonComponent.class)
public class DatabaseModule {

    @Provides
    @Singleton
    public AppDatabase provideDb(Application context) {
        // AppDatabase.NAME is the database file name, so every run reopens the same stored cache.
        return Room.databaseBuilder(context, AppDatabase.class, AppDatabase.NAME)
                .fallbackToDestructiveMigration()
                .build();
    }

    /**
     * Not scoped: each injection asks the singleton database for its DAO again.
     */
    @Provides
    public LeaseDao provideLeaseDao(AppDatabase appDatabase) {
        return appDatabase.leaseDao();
    }

    @Provides
    public RecentsDao provideRecentsDao(AppDatabase appDatabase) {
        return appDatabase.recentsDao();
    }
}
