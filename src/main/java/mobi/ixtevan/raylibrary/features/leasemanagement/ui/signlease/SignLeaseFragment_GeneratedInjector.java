/*
 * Called once from Hilt_SignLeaseFragment.inject() on the cast component to set the presenter.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease;

/**
 * Injects dependencies into a SignLeaseFragment instance.
 */
public interface SignLeaseFragment_GeneratedInjector {
  void injectSignLeaseFragment(SignLeaseFragment signLeaseFragment);
}
