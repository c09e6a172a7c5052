/*
 * Hilt_MyBookingCategoryFragment.inject casts its component to this interface and calls the method
 * with itself, on the first attach only.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings;

/**
 * Injects dependencies into a MyBookingCategoryFragment instance; implemented by the fragment component.
 */
public interface MyBookingCategoryFragment_GeneratedInjector {
  void injectMyBookingCategoryFragment(MyBookingCategoryFragment myBookingCategoryFragment);
}
