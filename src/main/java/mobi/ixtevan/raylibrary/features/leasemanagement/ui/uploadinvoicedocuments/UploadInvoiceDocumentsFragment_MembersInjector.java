/*
 * Dagger members injector that fills the fragment's package-private presenter field. injectMembers
 * takes a fresh value from the provider on each call and assigns it through the static
 * injectPresenter, which can also be called directly with a ready presenter.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
		"unchecked",
		"rawtypes",
		"KotlinInternal",
})
public final class UploadInvoiceDocumentsFragment_MembersInjector implements MembersInjector<UploadInvoiceDocumentsFragment> {
	private final Provider<UploadInvoiceDocumentsContract.Presenter> presenterProvider;

	public UploadInvoiceDocumentsFragment_MembersInjector(
			Provider<UploadInvoiceDocumentsContract.Presenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<UploadInvoiceDocumentsFragment> create(
			Provider<UploadInvoiceDocumentsContract.Presenter> presenterProvider) {
		return new UploadInvoiceDocumentsFragment_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(UploadInvoiceDocumentsFragment instance) {
		injectPresenter(instance, presenterProvider.get());
	}

	// Direct field assignment works only because presenter is package-private and this class is in
	// the same package.
	public static void injectPresenter(UploadInvoiceDocumentsFragment instance,
			UploadInvoiceDocumentsContract.Presenter presenter) {
		instance.presenter = presenter;
	}
}
