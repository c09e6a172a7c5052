/*
 * Exposes KeyModule's constant true as a Factory<Boolean>. create always returns the one shared
 * instance, built by the holder class on its first access, and get delegates to provide.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui;

import dagger.internal.Factory;

public final class InvoicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InvoicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvoicesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InvoicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
