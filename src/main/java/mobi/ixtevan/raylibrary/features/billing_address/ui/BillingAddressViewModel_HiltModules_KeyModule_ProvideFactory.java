/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, always yielding true through a
 * single shared factory object.
 */
package mobi.ixtevan.raylibrary.features.billing_address.ui;

import dagger.internal.Factory;

public final class BillingAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed into a Boolean here.
    return provide();
  }

  public static BillingAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on the first call, so INSTANCE is created lazily and exactly
    // once under JVM class-initialization rules.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillingAddressViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BillingAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillingAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
