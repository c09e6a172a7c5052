/*
 * Declares the single method that a Hilt component implements to inject a NotificationsFragment.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui;

/**
 * Injects dependencies into a NotificationsFragment instance.
 */
public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
