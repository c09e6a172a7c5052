/*
 * Dagger factory for MyUnitsViewModel. create wraps the repository provider, and get asks it for a
 * repository, then builds the view model through newInstance.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui;

import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new MyUnitsViewModel on each get(), taking each dependency from its provider.
 */
public final class MyUnitsViewModel_Factory implements Factory<MyUnitsViewModel> {
  private final Provider<LeaseManagementRepository> repositoryProvider;

  public MyUnitsViewModel_Factory(Provider<LeaseManagementRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyUnitsViewModel get() {
    // No caching: each get returns a new view model, and the provider decides whether the
    // repository is shared.
    return newInstance(repositoryProvider.get());
  }

  public static MyUnitsViewModel_Factory create(Provider<LeaseManagementRepository> repositoryProvider) {
    return new MyUnitsViewModel_Factory(repositoryProvider);
  }

  public static MyUnitsViewModel newInstance(LeaseManagementRepository repository) {
    return new MyUnitsViewModel(repository);
  }
}
