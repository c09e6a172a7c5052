/*
 * Contract through which a Hilt component injects the members of an AllSubmissionsFragment in a
 * single call.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions;

/**
 * Injects dependencies into a AllSubmissionsFragment instance.
 */
public interface AllSubmissionsFragment_GeneratedInjector {
  void injectAllSubmissionsFragment(AllSubmissionsFragment allSubmissionsFragment);
}
