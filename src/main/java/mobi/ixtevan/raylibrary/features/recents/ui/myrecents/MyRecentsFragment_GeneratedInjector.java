/*
 * Hilt_MyRecentsFragment casts its component to this type to reach the method below.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.myrecents;

/**
 * Injects dependencies into a MyRecentsFragment instance.
 */
public interface MyRecentsFragment_GeneratedInjector {
  void injectMyRecentsFragment(MyRecentsFragment myRecentsFragment);
}
