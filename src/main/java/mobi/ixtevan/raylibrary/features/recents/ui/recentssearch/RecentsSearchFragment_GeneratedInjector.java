/*
 * Hilt_RecentsSearchFragment casts its component to this interface to inject the fragment's
 * members.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recentssearch;

/**
 * Injects dependencies into a RecentsSearchFragment instance.
 */
public interface RecentsSearchFragment_GeneratedInjector {
  void injectRecentsSearchFragment(RecentsSearchFragment recentsSearchFragment);
}
