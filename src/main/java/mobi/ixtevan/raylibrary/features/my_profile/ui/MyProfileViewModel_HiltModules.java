/*
 * Registers MyProfileViewModel with Hilt's view-model maps under its class key. BindsModule maps
 * the key to the Dagger-built instance, and KeyModule maps it to true. Both only hold bindings and
 * are never instantiated.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyProfileViewModel_HiltModules {
  private MyProfileViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(MyProfileViewModel.class)
    public abstract ViewModel binds(MyProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(MyProfileViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
