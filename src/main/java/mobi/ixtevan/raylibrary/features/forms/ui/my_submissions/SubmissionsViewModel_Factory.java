/*
 * Dagger factory for SubmissionsViewModel. It takes the repository from its provider on every
 * get() and constructs a new view model with it; the static helpers let callers build the factory
 * or an instance directly.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubmissionsViewModel_Factory implements Factory<SubmissionsViewModel> {
  private final Provider<mobi.ixtevan.raylibrary.features.forms.data.FormsRepository> repositoryProvider;

  public SubmissionsViewModel_Factory(Provider<mobi.ixtevan.raylibrary.features.forms.data.FormsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmissionsViewModel get() {
    // Each call builds a new view model; reuse across configuration changes comes from the
    // ViewModelStore, not from this factory.
    return newInstance(repositoryProvider.get());
  }

  public static SubmissionsViewModel_Factory create(Provider<mobi.ixtevan.raylibrary.features.forms.data.FormsRepository> repositoryProvider) {
    return new SubmissionsViewModel_Factory(repositoryProvider);
  }

  public static SubmissionsViewModel newInstance(mobi.ixtevan.raylibrary.features.forms.data.FormsRepository repository) {
    return new SubmissionsViewModel(repository);
  }
}
