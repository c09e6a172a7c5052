/*
 * Implemented by the fragment's Hilt component; Hilt_PowerStateFragment.inject casts the component
 * to this interface to inject.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.ui;

/**
 * Injects dependencies into a PowerStateFragment instance.
 */
public interface PowerStateFragment_GeneratedInjector {
  void injectPowerStateFragment(PowerStateFragment powerStateFragment);
}
