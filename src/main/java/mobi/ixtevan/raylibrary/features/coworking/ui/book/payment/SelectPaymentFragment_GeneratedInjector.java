/*
 * Hilt_SelectPaymentFragment casts its component to this type and calls it once, on the first
 * attach.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.payment;

/**
 * Injects dependencies into a SelectPaymentFragment instance; implemented by the fragment component.
 */
public interface SelectPaymentFragment_GeneratedInjector {
  void injectSelectPaymentFragment(SelectPaymentFragment selectPaymentFragment);
}
