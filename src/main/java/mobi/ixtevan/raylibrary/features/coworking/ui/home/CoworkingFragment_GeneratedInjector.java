package mobi.ixtevan.raylibrary.features.coworking.ui.home;

/**
 * Injects dependencies into a CoworkingFragment instance.
 */
public interface CoworkingFragment_GeneratedInjector {
  void injectCoworkingFragment(CoworkingFragment coworkingFragment);
}
