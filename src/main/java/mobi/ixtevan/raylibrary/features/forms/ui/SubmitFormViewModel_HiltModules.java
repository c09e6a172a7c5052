/*
 * Registers SubmitFormViewModel in Hilt's view model maps under its class key: BindsModule binds
 * the class to its instance, and KeyModule adds true for the same key. Private constructors keep
 * all three classes from being created.
 */
package mobi.ixtevan.raylibrary.features.forms.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubmitFormViewModel_HiltModules {
  private SubmitFormViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(SubmitFormViewModel.class)
    public abstract ViewModel binds(SubmitFormViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(SubmitFormViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
