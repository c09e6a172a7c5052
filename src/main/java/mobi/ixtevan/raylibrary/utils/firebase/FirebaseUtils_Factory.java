/*
 * Dagger factory that builds a FirebaseUtils from a FirebaseService provider; get() asks the
 * provider for a service on every call and passes it to the constructor, so each call yields a new
 * FirebaseUtils.
 */
package mobi.ixtevan.raylibrary.utils.firebase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.utils.firebase.api.FirebaseService;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FirebaseUtils_Factory implements Factory<FirebaseUtils> {
  private final Provider<FirebaseService> serviceProvider;

  public FirebaseUtils_Factory(Provider<FirebaseService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FirebaseUtils get() {
    return newInstance(serviceProvider.get());
  }

  public static FirebaseUtils_Factory create(Provider<FirebaseService> serviceProvider) {
    return new FirebaseUtils_Factory(serviceProvider);
  }

  // Builds directly from a ready service and skips the provider.
  public static FirebaseUtils newInstance(FirebaseService service) {
    return new FirebaseUtils(service);
  }
}
