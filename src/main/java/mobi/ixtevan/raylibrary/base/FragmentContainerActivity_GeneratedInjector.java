/*
 * Hilt_FragmentContainerActivity casts its component to this type and calls it once, guarded by
 * its injected flag.
 */
package mobi.ixtevan.raylibrary.base;

/**
 * Injects dependencies into a FragmentContainerActivity instance; implemented by the activity
 * component.
 */
public interface FragmentContainerActivity_GeneratedInjector {
  void injectFragmentContainerActivity(FragmentContainerActivity fragmentContainerActivity);
}
