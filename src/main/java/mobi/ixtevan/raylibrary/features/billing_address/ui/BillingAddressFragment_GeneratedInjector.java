/*
 * Hilt_BillingAddressFragment checks whether its component has this type and calls it once on
 * attach to fill the fragment's injected members.
 */
package mobi.ixtevan.raylibrary.features.billing_address.ui;

/**
 * Injects dependencies into a BillingAddressFragment instance.
 */
public interface BillingAddressFragment_GeneratedInjector {
  void injectBillingAddressFragment(BillingAddressFragment billingAddressFragment);
}
