/*
 * Two Dagger modules keyed by TimePickerViewModel's class. KeyModule adds an entry marking it as a
 * Hilt view model, and BindsModule maps the same key to the view model itself, so Hilt's factory
 * can find and build it.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Only a holder for the nested modules; the private constructor blocks instances.
 */
public final class TimePickerViewModel_HiltModules {
  private TimePickerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the class key matters; the value just fills the map entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TimePickerViewModel.class)
    public static boolean provide() {
      // We can return whatever value we want here, we just need a value for the map entry.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers TimePickerViewModel in the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TimePickerViewModel.class)
    public abstract ViewModel binds(TimePickerViewModel vm);
  }
}
