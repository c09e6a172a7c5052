/*
 * Supplies FormsCategoryViewModel to the dependency graph and gets FormsRepository from its
 * provider on every build.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FormsCategoryViewModel_Factory implements Factory<FormsCategoryViewModel> {
  private final Provider<mobi.ixtevan.raylibrary.features.forms.data.FormsRepository> repositoryProvider;

  public FormsCategoryViewModel_Factory(Provider<mobi.ixtevan.raylibrary.features.forms.data.FormsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Returns a new view model on each call; the factory keeps the provider, not a repository
   * instance.
   */
  @Override
  public FormsCategoryViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static FormsCategoryViewModel_Factory create(Provider<mobi.ixtevan.raylibrary.features.forms.data.FormsRepository> repositoryProvider) {
    return new FormsCategoryViewModel_Factory(repositoryProvider);
  }

  /**
   * Constructs the view model directly from a repository already obtained, with no provider
   * involved.
   */
  public static FormsCategoryViewModel newInstance(mobi.ixtevan.raylibrary.features.forms.data.FormsRepository repository) {
    return new FormsCategoryViewModel(repository);
  }
}
