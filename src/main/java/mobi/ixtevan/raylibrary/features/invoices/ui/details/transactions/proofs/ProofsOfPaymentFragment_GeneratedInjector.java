/*
 * Contract that Hilt_ProofsOfPaymentFragment.inject() checks the component for; when the component
 * implements it, it is called with the fragment.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs;

/**
 * Injects dependencies into a ProofsOfPaymentFragment instance.
 */
public interface ProofsOfPaymentFragment_GeneratedInjector {
  void injectProofsOfPaymentFragment(ProofsOfPaymentFragment proofsOfPaymentFragment);
}
