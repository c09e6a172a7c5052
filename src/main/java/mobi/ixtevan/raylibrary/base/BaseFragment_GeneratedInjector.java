/*
 * Single entry point the fragment component uses to inject a BaseFragment.
 */
package mobi.ixtevan.raylibrary.base;

/**
 * Injects dependencies into a BaseFragment instance; implemented by the fragment component.
 */
public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
