/*
 * Hilt_RayBaseActivity casts its component to this type and calls it on the first inject().
 */
package mobi.ixtevan.raylibrary.base;

/**
 * Injects dependencies into a RayBaseActivity instance; implemented by the activity component.
 */
public interface RayBaseActivity_GeneratedInjector {
  void injectRayBaseActivity(RayBaseActivity rayBaseActivity);
}
