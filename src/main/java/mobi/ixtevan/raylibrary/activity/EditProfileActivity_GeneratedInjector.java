/*
 * Declares the one method through which the activity component fills EditProfileActivity's
 * injected members.
 */
package mobi.ixtevan.raylibrary.activity;

/**
 * Injects dependencies into a EditProfileActivity instance; implemented by the activity
 * component.
 */
public interface EditProfileActivity_GeneratedInjector {
  void injectEditProfileActivity(EditProfileActivity editProfileActivity);
}
