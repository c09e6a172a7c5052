/*
 * Makes FormsCategoryViewModel known to Hilt's view model lookup. BindsModule puts it into the
 * ViewModel map under its class key, and KeyModule records true under the same key.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FormsCategoryViewModel_HiltModules {
  /**
   * Non-instantiable holder; only its nested modules are used.
   */
  private FormsCategoryViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(FormsCategoryViewModel.class)
    public abstract ViewModel binds(FormsCategoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(FormsCategoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
