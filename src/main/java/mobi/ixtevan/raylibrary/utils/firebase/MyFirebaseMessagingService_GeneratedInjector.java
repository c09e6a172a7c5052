/*
 * The service component implements this single call, which the Hilt base class invokes after
 * casting the component to this type.
 */
package mobi.ixtevan.raylibrary.utils.firebase;

/**
 * Injects dependencies into a MyFirebaseMessagingService instance; implemented by the service
 * component.
 */
public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
