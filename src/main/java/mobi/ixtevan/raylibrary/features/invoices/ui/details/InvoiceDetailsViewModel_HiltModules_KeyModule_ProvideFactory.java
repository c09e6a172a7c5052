/*
 * Wraps InvoiceDetailsViewModel_HiltModules.KeyModule.provide in a Factory<Boolean>. get boxes the
 * constant true it returns, and create hands back a single instance created on first use by the
 * nested holder class.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details;

import dagger.internal.Factory;

public final class InvoiceDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InvoiceDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvoiceDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InvoiceDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoiceDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
