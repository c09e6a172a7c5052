/*
 * Dagger member injector that fills the firebaseUtils field of an existing
 * MyFirebaseMessagingService with a FirebaseUtils taken from the provider given at creation.
 */
package mobi.ixtevan.raylibrary.utils.firebase;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
    private final Provider<FirebaseUtils> firebaseUtilsProvider;

    public MyFirebaseMessagingService_MembersInjector(Provider<FirebaseUtils> firebaseUtilsProvider) {
        this.firebaseUtilsProvider = firebaseUtilsProvider;
    }

    public static MembersInjector<MyFirebaseMessagingService> create(Provider<FirebaseUtils> firebaseUtilsProvider) {
        return new MyFirebaseMessagingService_MembersInjector(firebaseUtilsProvider);
    }

    @Override
    public void injectMembers(MyFirebaseMessagingService instance) {
        // The provider is asked on every injection, so each instance gets whatever the provider
        // returns at that moment.
        injectFirebaseUtils(instance, firebaseUtilsProvider.get());
    }

    public static void injectFirebaseUtils(MyFirebaseMessagingService instance, FirebaseUtils firebaseUtils) {
        // Plain field assignment, so the field must be visible from this package, and a second
        // injection overwrites it.
        instance.firebaseUtils = firebaseUtils;
    }
}
