/*
 * Dagger factory that builds a FormsRepository from a Context provider and a Retrofit provider.
 */
package mobi.ixtevan.raylibrary.features.forms.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FormsRepository_Factory implements Factory<FormsRepository> {
  private final Provider<android.content.Context> contextProvider;

  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public FormsRepository_Factory(Provider<android.content.Context> contextProvider, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.contextProvider = contextProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FormsRepository get() {
    // Returns a new repository with fresh provider values on every get; any reuse depends on how
    // the component wraps this factory.
    return newInstance(contextProvider.get(), retrofitProvider.get());
  }

  public static FormsRepository_Factory create(Provider<android.content.Context> contextProvider, Provider<retrofit2.Retrofit> retrofitProvider) {
    return new FormsRepository_Factory(contextProvider, retrofitProvider);
  }

  /**
   * Static builder that a component can call without a factory instance.
   */
  public static FormsRepository newInstance(android.content.Context context, retrofit2.Retrofit retrofit) {
    return new FormsRepository(context, retrofit);
  }
}
