/*
 * Declares the single method that a Hilt component implements to inject a NewsFragment.
 */
package mobi.ixtevan.raylibrary.features.news.ui;

/**
 * Injects dependencies into a NewsFragment instance.
 */
public interface NewsFragment_GeneratedInjector {
  void injectNewsFragment(NewsFragment newsFragment);
}
