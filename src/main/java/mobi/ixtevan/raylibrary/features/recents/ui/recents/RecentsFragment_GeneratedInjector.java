/*
 * Contract a component exposes so that holders of it can inject one RecentsFragment.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents;

/**
 * Injects dependencies into a RecentsFragment instance.
 */
public interface RecentsFragment_GeneratedInjector {
  void injectRecentsFragment(RecentsFragment recentsFragment);
}
