/*
 * Gives MyFirebaseMessagingService dependency injection. onCreate calls inject before
 * super.onCreate, and inject, at most once per instance, casts the service component to
 * MyFirebaseMessagingService_GeneratedInjector to fill the service. The component manager is built
 * lazily under a lock and then reused.
 */
package mobi.ixtevan.raylibrary.utils.firebase;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MyFirebaseMessagingService (its superclass in place of FirebaseMessagingService):
 * injects the service (firebaseUtils) in onCreate, before any token or message reaches it.
 */
public abstract class Hilt_MyFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * volatile, so a reader outside the lock sees the manager only once it is fully built.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a repeated inject call does nothing.
   */
  private boolean injected = false;

  Hilt_MyFirebaseMessagingService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Checked again under the lock, so two threads racing here build only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MyFirebaseMessagingService_GeneratedInjector) this.generatedComponent()).injectMyFirebaseMessagingService(UnsafeCasts.<MyFirebaseMessagingService>unsafeCast(this));
    }
  }
}
