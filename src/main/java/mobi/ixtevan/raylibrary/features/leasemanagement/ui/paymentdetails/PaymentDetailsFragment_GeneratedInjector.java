/*
 * Hilt_PaymentDetailsFragment casts its component to this and calls it from inject(), at most
 * once.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails;

/**
 * Injects dependencies into a PaymentDetailsFragment instance.
 */
public interface PaymentDetailsFragment_GeneratedInjector {
  void injectPaymentDetailsFragment(PaymentDetailsFragment paymentDetailsFragment);
}
