package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyBookingsViewModel_HiltModules {
  private MyBookingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the class key is used; the true value just fills the map entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MyBookingsViewModel.class)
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
     * Registers MyBookingsViewModel in the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MyBookingsViewModel.class)
    public abstract ViewModel binds(MyBookingsViewModel vm);
  }
}
