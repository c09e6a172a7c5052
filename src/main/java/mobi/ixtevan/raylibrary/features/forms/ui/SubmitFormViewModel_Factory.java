/*
 * Dagger factory for SubmitFormViewModel. Each get() takes a FormsRepository from the provider and
 * builds a new view model through newInstance, which calls the constructor directly; create() only
 * wraps the provider.
 */
package mobi.ixtevan.raylibrary.features.forms.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubmitFormViewModel_Factory implements Factory<SubmitFormViewModel> {
  private final Provider<mobi.ixtevan.raylibrary.features.forms.data.FormsRepository> repositoryProvider;

  public SubmitFormViewModel_Factory(Provider<mobi.ixtevan.raylibrary.features.forms.data.FormsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmitFormViewModel get() {
    // Nothing is cached, so every call returns a fresh instance.
    return newInstance(repositoryProvider.get());
  }

  public static SubmitFormViewModel_Factory create(Provider<mobi.ixtevan.raylibrary.features.forms.data.FormsRepository> repositoryProvider) {
    return new SubmitFormViewModel_Factory(repositoryProvider);
  }

  public static SubmitFormViewModel newInstance(mobi.ixtevan.raylibrary.features.forms.data.FormsRepository repository) {
    return new SubmitFormViewModel(repository);
  }
}
