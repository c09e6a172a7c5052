/*
 * Wraps KeyModule's constant map value in a Dagger Factory<Boolean>. create() hands out one shared
 * factory object.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.payment;

import dagger.internal.Factory;

public final class SelectPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide() into a Boolean.
    return provide();
  }

  public static SelectPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectPaymentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created only when create() first reads it, and that same object is returned on
   * every later call.
   */
  private static final class InstanceHolder {
    static final SelectPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
