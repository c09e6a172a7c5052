/*
 * Adapts ProofsOfPaymentViewModel_HiltModules.KeyModule.provide to a Factory<Boolean>. get returns
 * the boxed constant true, and create always returns the same instance, which the nested holder
 * class creates on its first access.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs;

import dagger.internal.Factory;

public final class ProofsOfPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProofsOfPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProofsOfPaymentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProofsOfPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProofsOfPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
