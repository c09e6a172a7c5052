/*
 * Declares the one method through which the activity component fills RayProfileActivity's injected
 * members.
 */
package mobi.ixtevan.raylibrary.activity;

/**
 * Injects dependencies into a RayProfileActivity instance; implemented by the activity
 * component.
 */
public interface RayProfileActivity_GeneratedInjector {
  void injectRayProfileActivity(RayProfileActivity rayProfileActivity);
}
