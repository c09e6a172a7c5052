/*
 * Dagger factory that builds a FeedRepository from a Context provider and a Retrofit provider.
 */
package mobi.ixtevan.raylibrary.features.feed.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class FeedRepository_Factory implements Factory<FeedRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Retrofit> retrofitProvider;

  public FeedRepository_Factory(Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    this.contextProvider = contextProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedRepository get() {
    // Each get asks both providers again and returns a new repository; any reuse comes from how
    // the component wraps this factory.
    return newInstance(contextProvider.get(), retrofitProvider.get());
  }

  public static FeedRepository_Factory create(Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    return new FeedRepository_Factory(contextProvider, retrofitProvider);
  }

  /**
   * Static so a component can build the repository without an instance of this factory.
   */
  public static FeedRepository newInstance(Context context, Retrofit retrofit) {
    return new FeedRepository(context, retrofit);
  }
}
