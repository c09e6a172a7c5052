/*
 * Hilt_MyUnitsFragment.inject calls this when the component implements the interface.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui;

/**
 * Injects dependencies into a MyUnitsFragment instance.
 */
public interface MyUnitsFragment_GeneratedInjector {
  void injectMyUnitsFragment(MyUnitsFragment myUnitsFragment);
}
