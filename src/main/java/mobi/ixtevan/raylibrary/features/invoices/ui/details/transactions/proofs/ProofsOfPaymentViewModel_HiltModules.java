/*
 * Places ProofsOfPaymentViewModel into two Dagger multibinding maps under a lazily resolved class
 * key. BindsModule maps it to the injected instance typed as ViewModel, and KeyModule maps the
 * same key to the constant true.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProofsOfPaymentViewModel_HiltModules {
  private ProofsOfPaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProofsOfPaymentViewModel.class)
    public abstract ViewModel binds(ProofsOfPaymentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProofsOfPaymentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
