/*
 * The Hilt component implements this to fill a BookFragment's injected members.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book;

/**
 * Injects dependencies into a BookFragment instance.
 */
public interface BookFragment_GeneratedInjector {
  void injectBookFragment(BookFragment bookFragment);
}
