/*
 * Registers InvoicesViewModel in two Dagger maps under a lazily resolved class key. BindsModule
 * maps the key to the injected instance typed as ViewModel, and KeyModule maps the same key to
 * true.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InvoicesViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two nested modules and is never
   * instantiated.
   */
  private InvoicesViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InvoicesViewModel.class)
    public abstract ViewModel binds(InvoicesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InvoicesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
