/*
 * Groups the two Dagger modules that register BookViewModel: KeyModule adds its class key to the
 * key map and BindsModule puts the instance into the ViewModel map, both under the same lazy class
 * key.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BookViewModel_HiltModules {
  /**
   * Private constructors here and below keep these holders from being instantiated; Dagger uses
   * only their static and abstract methods.
   */
  private BookViewModel_HiltModules() {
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
    @LazyClassKey(BookViewModel.class)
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
     * Registers BookViewModel in the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BookViewModel.class)
    public abstract ViewModel binds(BookViewModel vm);
  }
}
