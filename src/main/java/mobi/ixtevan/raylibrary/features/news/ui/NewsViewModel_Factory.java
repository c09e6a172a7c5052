/*
 * Dagger factory for NewsViewModel. get asks the repository provider each time it is called, so
 * every call builds a new view model. create wraps a provider in a factory, and newInstance builds
 * the view model directly from a repository that is already at hand.
 */
package mobi.ixtevan.raylibrary.features.news.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<mobi.ixtevan.raylibrary.features.news.data.NewsRepository> repositoryProvider;

  public NewsViewModel_Factory(Provider<mobi.ixtevan.raylibrary.features.news.data.NewsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<mobi.ixtevan.raylibrary.features.news.data.NewsRepository> repositoryProvider) {
    return new NewsViewModel_Factory(repositoryProvider);
  }

  public static NewsViewModel newInstance(mobi.ixtevan.raylibrary.features.news.data.NewsRepository repository) {
    return new NewsViewModel(repository);
  }
}
