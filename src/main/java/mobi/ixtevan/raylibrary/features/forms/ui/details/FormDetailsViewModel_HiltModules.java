/*
 * Registers FormDetailsViewModel with Hilt's view model lookup. BindsModule puts it into the map
 * of ViewModel under its lazily resolved class key, and KeyModule records true under the same key
 * to mark it as present.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FormDetailsViewModel_HiltModules {
  /**
   * The private constructors keep this holder and its modules from being instantiated.
   */
  private FormDetailsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(FormDetailsViewModel.class)
    public abstract ViewModel binds(FormDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(FormDetailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
