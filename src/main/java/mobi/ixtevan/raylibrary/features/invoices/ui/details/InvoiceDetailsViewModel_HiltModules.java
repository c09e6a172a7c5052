/*
 * Adds InvoiceDetailsViewModel to two Dagger multibinding maps under a lazily resolved class key.
 * BindsModule enters the injected instance as a ViewModel, while KeyModule enters the value true
 * under the same key.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InvoiceDetailsViewModel_HiltModules {
  private InvoiceDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InvoiceDetailsViewModel.class)
    public abstract ViewModel binds(InvoiceDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InvoiceDetailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
