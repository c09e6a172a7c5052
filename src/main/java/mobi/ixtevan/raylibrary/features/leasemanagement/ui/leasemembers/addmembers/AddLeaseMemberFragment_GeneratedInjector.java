/*
 * Hilt_AddLeaseMemberFragment casts its component to this type and calls it once to fill the
 * fragment's presenter.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers;

/**
 * Injects dependencies into a AddLeaseMemberFragment instance.
 */
public interface AddLeaseMemberFragment_GeneratedInjector {
  void injectAddLeaseMemberFragment(AddLeaseMemberFragment addLeaseMemberFragment);
}
