/*
 * Adds BillingAddressViewModel to two Dagger map multibindings under the same lazily resolved
 * class key: one entry maps the key to the view model itself, the other maps it to true.
 */
package mobi.ixtevan.raylibrary.features.billing_address.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillingAddressViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated; only its nested
   * modules are used.
   */
  private BillingAddressViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(BillingAddressViewModel.class)
    public abstract ViewModel binds(BillingAddressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(BillingAddressViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
