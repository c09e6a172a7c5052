/*
 * Hilt_AddEditBillingAddressFragment looks for this type on its component and calls it once on
 * attach to fill the fragment's injected members.
 */
package mobi.ixtevan.raylibrary.features.billing_address.ui.add;

/**
 * Injects dependencies into a AddEditBillingAddressFragment instance.
 */
public interface AddEditBillingAddressFragment_GeneratedInjector {
  void injectAddEditBillingAddressFragment(AddEditBillingAddressFragment addEditBillingAddressFragment);
}
