/*
 * Lets the fragment's Hilt component inject a MyProfileFragment instance.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui;

/**
 * Injects dependencies into a MyProfileFragment instance.
 */
public interface MyProfileFragment_GeneratedInjector {
  void injectMyProfileFragment(MyProfileFragment myProfileFragment);
}
