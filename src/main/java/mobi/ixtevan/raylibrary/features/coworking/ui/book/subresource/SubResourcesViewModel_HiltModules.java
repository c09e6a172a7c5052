package mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubResourcesViewModel_HiltModules {
  private SubResourcesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is never used; only the class key registers the view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SubResourcesViewModel.class)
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
     * Registers the view model in the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SubResourcesViewModel.class)
    public abstract ViewModel binds(SubResourcesViewModel vm);
  }
}
