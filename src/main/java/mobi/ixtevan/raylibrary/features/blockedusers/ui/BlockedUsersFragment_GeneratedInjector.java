/*
 * Lets the fragment component inject BlockedUsersFragment; Hilt_BlockedUsersFragment.inject()
 * casts its component to this type.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.ui;

/**
 * Injects dependencies into a BlockedUsersFragment instance.
 */
public interface BlockedUsersFragment_GeneratedInjector {
  void injectBlockedUsersFragment(BlockedUsersFragment blockedUsersFragment);
}
