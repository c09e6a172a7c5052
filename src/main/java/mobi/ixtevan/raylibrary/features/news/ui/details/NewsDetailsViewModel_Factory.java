/*
 * Dagger factory for NewsDetailsViewModel. get asks the repository provider each time it is called
 * and builds a new view model from the result. create wraps a provider in a factory, and
 * newInstance builds directly from a repository.
 */
package mobi.ixtevan.raylibrary.features.news.ui.details;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsDetailsViewModel_Factory implements Factory<NewsDetailsViewModel> {
  private final Provider<mobi.ixtevan.raylibrary.features.news.data.NewsRepository> repositoryProvider;

  public NewsDetailsViewModel_Factory(Provider<mobi.ixtevan.raylibrary.features.news.data.NewsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsDetailsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static NewsDetailsViewModel_Factory create(Provider<mobi.ixtevan.raylibrary.features.news.data.NewsRepository> repositoryProvider) {
    return new NewsDetailsViewModel_Factory(repositoryProvider);
  }

  public static NewsDetailsViewModel newInstance(mobi.ixtevan.raylibrary.features.news.data.NewsRepository repository) {
    return new NewsDetailsViewModel(repository);
  }
}
