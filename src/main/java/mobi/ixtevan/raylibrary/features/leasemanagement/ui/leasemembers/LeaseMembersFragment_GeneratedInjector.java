/*
 * Hilt_LeaseMembersFragment casts its component to this interface to inject the fragment.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers;

/**
 * Injects dependencies into a LeaseMembersFragment instance.
 */
public interface LeaseMembersFragment_GeneratedInjector {
  void injectLeaseMembersFragment(LeaseMembersFragment leaseMembersFragment);
}
