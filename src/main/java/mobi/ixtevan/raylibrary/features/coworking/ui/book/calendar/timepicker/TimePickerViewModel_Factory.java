/*
 * Dagger factory for TimePickerViewModel. create() wraps a repository provider, and get() asks
 * that provider for a repository and passes it to newInstance, which calls the constructor.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker;

import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new TimePickerViewModel on each get(), taking each dependency from its provider.
 */
public final class TimePickerViewModel_Factory implements Factory<TimePickerViewModel> {
  private final Provider<CoworkingRepository> coworkingRepositoryProvider;

  public TimePickerViewModel_Factory(Provider<CoworkingRepository> coworkingRepositoryProvider) {
    this.coworkingRepositoryProvider = coworkingRepositoryProvider;
  }

  @Override
  public TimePickerViewModel get() {
    // The provider is asked on every call, so whether view models share a repository depends on
    // that binding's scope.
    return newInstance(coworkingRepositoryProvider.get());
  }

  public static TimePickerViewModel_Factory create(Provider<CoworkingRepository> coworkingRepositoryProvider) {
    return new TimePickerViewModel_Factory(coworkingRepositoryProvider);
  }

  /**
   * Static, so callers can build the view model without a factory instance.
   */
  public static TimePickerViewModel newInstance(CoworkingRepository coworkingRepository) {
    return new TimePickerViewModel(coworkingRepository);
  }
}
