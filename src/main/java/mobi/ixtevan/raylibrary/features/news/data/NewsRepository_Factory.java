/*
 * Dagger factory for NewsRepository. create stores the context and Retrofit providers, and get
 * takes one of each and builds the repository through newInstance.
 */
package mobi.ixtevan.raylibrary.features.news.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsRepository_Factory implements Factory<NewsRepository> {
  private final Provider<android.content.Context> contextProvider;

  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public NewsRepository_Factory(Provider<android.content.Context> contextProvider, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.contextProvider = contextProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsRepository get() {
    // A new repository on every get; whether the context and Retrofit are shared is up to their
    // providers.
    return newInstance(contextProvider.get(), retrofitProvider.get());
  }

  public static NewsRepository_Factory create(Provider<android.content.Context> contextProvider, Provider<retrofit2.Retrofit> retrofitProvider) {
    return new NewsRepository_Factory(contextProvider, retrofitProvider);
  }

  public static NewsRepository newInstance(android.content.Context context, retrofit2.Retrofit retrofit) {
    return new NewsRepository(context, retrofit);
  }
}
