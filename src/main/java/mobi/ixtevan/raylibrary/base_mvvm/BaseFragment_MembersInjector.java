/*
 * Members injector for BaseFragment: it keeps one Provider per injected field. On injectMembers it
 * takes a value from each provider and writes it straight into the package-visible fields through
 * the static setters. create only builds the injector; the providers are not asked for anything
 * until injectMembers runs.
 */
package mobi.ixtevan.raylibrary.base_mvvm;

import dagger.MembersInjector;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.database.AppDatabase;
import mobi.ixtevan.raylibrary.utils.firebase.FirebaseUtils;

/**
 * Fills BaseFragment's injected fields (the database cleared on logout and the Firebase helper
 * that drops the push token); the injectors of its entry-point subclasses call the static
 * methods.
 */
public final class BaseFragment_MembersInjector<VM extends androidx.lifecycle.ViewModel> implements MembersInjector<BaseFragment<VM>> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<FirebaseUtils> firebaseUtilsProvider;

  public BaseFragment_MembersInjector(Provider<AppDatabase> appDatabaseProvider,
      Provider<FirebaseUtils> firebaseUtilsProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.firebaseUtilsProvider = firebaseUtilsProvider;
  }

  public static <VM extends androidx.lifecycle.ViewModel> MembersInjector<BaseFragment<VM>> create(
      Provider<AppDatabase> appDatabaseProvider, Provider<FirebaseUtils> firebaseUtilsProvider) {
    return new BaseFragment_MembersInjector<VM>(appDatabaseProvider, firebaseUtilsProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VM> instance) {
    // The database is set first, then the Firebase helper. Each provider is asked once per call,
    // and the provider alone decides whether that value is shared or new.
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectFirebaseUtils(instance, firebaseUtilsProvider.get());
  }

  public static void injectAppDatabase(BaseFragment<?> instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  public static void injectFirebaseUtils(BaseFragment<?> instance, FirebaseUtils firebaseUtils) {
    instance.firebaseUtils = firebaseUtils;
  }
}
