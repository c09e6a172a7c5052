/*
 * Builds FormDetailsViewModel instances for the dependency graph. It holds a provider of
 * FormsRepository, not a repository, and asks that provider for one at each build.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.details;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FormDetailsViewModel_Factory implements Factory<FormDetailsViewModel> {
  private final Provider<mobi.ixtevan.raylibrary.features.forms.data.FormsRepository> repositoryProvider;

  public FormDetailsViewModel_Factory(Provider<mobi.ixtevan.raylibrary.features.forms.data.FormsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call asks the provider again and constructs a new view model.
   */
  @Override
  public FormDetailsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static FormDetailsViewModel_Factory create(Provider<mobi.ixtevan.raylibrary.features.forms.data.FormsRepository> repositoryProvider) {
    return new FormDetailsViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model directly from a repository the caller already has, with no provider
   * involved.
   */
  public static FormDetailsViewModel newInstance(mobi.ixtevan.raylibrary.features.forms.data.FormsRepository repository) {
    return new FormDetailsViewModel(repository);
  }
}
