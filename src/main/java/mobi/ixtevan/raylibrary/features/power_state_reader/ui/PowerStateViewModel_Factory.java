/*
 * Dagger factory for PowerStateViewModel. create stores the repository provider, and get fetches a
 * repository from it and builds the view model through newInstance, which other code can also call
 * directly.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.power_state_reader.data.PowerStateReaderRepository;

public final class PowerStateViewModel_Factory implements Factory<PowerStateViewModel> {
  private final Provider<PowerStateReaderRepository> repositoryProvider;

  public PowerStateViewModel_Factory(Provider<PowerStateReaderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PowerStateViewModel get() {
    // Each call yields a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static PowerStateViewModel_Factory create(
      Provider<PowerStateReaderRepository> repositoryProvider) {
    return new PowerStateViewModel_Factory(repositoryProvider);
  }

  public static PowerStateViewModel newInstance(PowerStateReaderRepository repository) {
    return new PowerStateViewModel(repository);
  }
}
