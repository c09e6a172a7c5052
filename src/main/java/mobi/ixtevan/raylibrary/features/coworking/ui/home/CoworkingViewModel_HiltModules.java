/*
 * Holds two Dagger modules that key CoworkingViewModel by its class. BindsModule puts the injected
 * view model into a map of ViewModel values, and KeyModule adds a matching entry to a map of
 * boolean values under the same key.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoworkingViewModel_HiltModules {
  /**
   * Private, so the outer class serves only as a holder for the nested modules and is never
   * instantiated.
   */
  private CoworkingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * Its only binding is a static provides method, so Dagger never needs an instance of
     * KeyModule.
     */
    private KeyModule() {
    }

    /**
     * Only the class key matters; the value just fills the map entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CoworkingViewModel.class)
    public static boolean provide() {
      // We can return whatever value we want here, we just need a value for the map entry.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * Abstract, with only an abstract binds method, so Dagger uses it purely as a declaration and
     * never creates it.
     */
    private BindsModule() {
    }

    /**
     * Registers CoworkingViewModel in the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CoworkingViewModel.class)
    public abstract ViewModel binds(CoworkingViewModel vm);
  }
}
