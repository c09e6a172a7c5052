/*
 * Assigns the Picasso field of an App: injectMembers takes one Picasso from the stored provider
 * and passes it to injectPicasso, which writes the field directly.
 */
package mobi.ixtevan.raylibrary;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<Picasso> picassoProvider;

  public App_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<App> create(Provider<Picasso> picassoProvider) {
    return new App_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(App instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
