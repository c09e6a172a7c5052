/*
 * A fragment component implements this so it can fill an AdminAllSubmissionsFragment's injected
 * members.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.admin;

/**
 * Injects dependencies into a AdminAllSubmissionsFragment instance.
 */
public interface AdminAllSubmissionsFragment_GeneratedInjector {
  void injectAdminAllSubmissionsFragment(AdminAllSubmissionsFragment adminAllSubmissionsFragment);
}
