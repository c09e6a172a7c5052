package mobi.ixtevan.raylibrary.features.coworking.ui.book.payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectPaymentViewModel_HiltModules {
  private SelectPaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters; the true value is a placeholder so the class appears in the map of
     * known view models.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SelectPaymentViewModel.class)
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
     * Puts the view model into the ViewModel map under its class key, so it can be looked up by
     * class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SelectPaymentViewModel.class)
    public abstract ViewModel binds(SelectPaymentViewModel vm);
  }
}
