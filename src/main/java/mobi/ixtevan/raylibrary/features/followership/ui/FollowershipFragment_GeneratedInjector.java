/*
 * The single method the fragment component exposes to inject FollowershipFragment.
 */
package mobi.ixtevan.raylibrary.features.followership.ui;

/**
 * Injects dependencies into a FollowershipFragment instance.
 */
public interface FollowershipFragment_GeneratedInjector {
  void injectFollowershipFragment(FollowershipFragment followershipFragment);
}
