/*
 * Lets the activity component inject BlockedUsersActivity; Hilt_BlockedUsersActivity.inject()
 * casts its component to this type.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.ui;

/**
 * Injects dependencies into a BlockedUsersActivity instance.
 */
public interface BlockedUsersActivity_GeneratedInjector {
  void injectBlockedUsersActivity(BlockedUsersActivity blockedUsersActivity);
}
