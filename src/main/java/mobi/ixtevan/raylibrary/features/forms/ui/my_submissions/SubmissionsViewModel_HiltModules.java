/*
 * Hilt modules that register SubmissionsViewModel in Hilt's view model maps. BindsModule adds the
 * instance binding and KeyModule marks its class as a Hilt view model, both keyed lazily by class.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubmissionsViewModel_HiltModules {
  private SubmissionsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Puts the injected view model into the ViewModel map under its class key, so Hilt's factory
     * can create it by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SubmissionsViewModel.class)
    public abstract ViewModel binds(SubmissionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * A true entry under the same key tells Hilt's factory that this class is one of its view
     * models.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SubmissionsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
