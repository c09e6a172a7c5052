/*
 * Contract through which a Hilt component injects the members of a HomeFragment in a single call.
 */
package mobi.ixtevan.raylibrary.features.home.ui;

/**
 * Injects dependencies into a HomeFragment instance.
 */
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
