/*
 * Declares the single hook through which the fragment's component fills the injected members of
 * MyBookingDetailsFragment.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details;

/**
 * Injects dependencies into a MyBookingDetailsFragment instance.
 */
public interface MyBookingDetailsFragment_GeneratedInjector {
  void injectMyBookingDetailsFragment(MyBookingDetailsFragment myBookingDetailsFragment);
}
