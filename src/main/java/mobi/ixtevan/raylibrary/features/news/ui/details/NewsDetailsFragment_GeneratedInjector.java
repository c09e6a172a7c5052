/*
 * Declares the single method that a Hilt component implements to inject a NewsDetailsFragment.
 */
package mobi.ixtevan.raylibrary.features.news.ui.details;

/**
 * Injects dependencies into a NewsDetailsFragment instance.
 */
public interface NewsDetailsFragment_GeneratedInjector {
  void injectNewsDetailsFragment(NewsDetailsFragment newsDetailsFragment);
}
