/*
 * Two Dagger modules register PowerStateViewModel for Hilt's view model lookup: BindsModule maps
 * the class to the injectable instance, and KeyModule maps it to a marker.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the binding and key contributions for PowerStateViewModel; both are keyed by the same
 * class so lookups pair up.
 */
public final class PowerStateViewModel_HiltModules {
  /**
   * The private constructors stop instantiation; Dagger uses only the annotated methods.
   */
  private PowerStateViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PowerStateViewModel.class)
    public abstract ViewModel binds(PowerStateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true only to record the class in the key map; the value carries no other meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PowerStateViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
