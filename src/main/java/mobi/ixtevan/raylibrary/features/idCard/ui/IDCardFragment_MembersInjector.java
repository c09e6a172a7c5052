/*
 * Fills the presenter field of an IDCardFragment for Dagger. create wraps a provider of the
 * presenter contract. injectMembers asks that provider for a presenter at call time and passes it
 * to injectPresenter, which writes the fragment's field directly, so the field must not be
 * private.
 */
package mobi.ixtevan.raylibrary.features.idCard.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;

import mobi.ixtevan.raylibrary.features.idCard.ui.IDCardContract.Presenter;

public final class IDCardFragment_MembersInjector implements MembersInjector<IDCardFragment> {
  private final Provider<Presenter> presenterProvider;

  public IDCardFragment_MembersInjector(Provider<Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IDCardFragment> create(Provider<Presenter> presenterProvider) {
    return new IDCardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IDCardFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(IDCardFragment instance, Presenter presenter) {
    instance.presenter = presenter;
  }
}
