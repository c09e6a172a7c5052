/*
 * Puts a presenter into an UploadDocumentsFragment's presenter field. injectMembers takes one
 * presenter from the provider and hands it to the static injectPresenter, which can also be called
 * directly when a presenter is already at hand.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UploadDocumentsFragment_MembersInjector implements MembersInjector<UploadDocumentsFragment> {
  private final Provider<UploadDocumentsContract.Presenter> presenterProvider;

  public UploadDocumentsFragment_MembersInjector(
      Provider<UploadDocumentsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UploadDocumentsFragment> create(
      Provider<UploadDocumentsContract.Presenter> presenterProvider) {
    return new UploadDocumentsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UploadDocumentsFragment instance) {
    // The provider is queried again for each fragment injected.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UploadDocumentsFragment instance,
      UploadDocumentsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
