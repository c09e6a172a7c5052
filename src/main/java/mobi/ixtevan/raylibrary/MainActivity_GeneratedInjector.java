/*
 * The activity component implements this, and Hilt_MainActivity.inject calls it.
 */
package mobi.ixtevan.raylibrary;

/**
 * Injects dependencies into a MainActivity instance.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
