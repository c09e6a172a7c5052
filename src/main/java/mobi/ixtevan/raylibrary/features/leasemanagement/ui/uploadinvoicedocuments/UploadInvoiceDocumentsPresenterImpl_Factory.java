/*
 * Dagger factory that builds presenters from three providers. get asks the context, repository and
 * disposable providers for a value on every call and builds a new presenter each time, so nothing
 * is cached here. create wraps the providers, and newInstance calls the injected constructor with
 * values already at hand.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;

@SuppressWarnings({
		"unchecked",
		"rawtypes",
		"KotlinInternal",
})
public final class UploadInvoiceDocumentsPresenterImpl_Factory implements Factory<UploadInvoiceDocumentsPresenterImpl> {
	private final Provider<Context> contextProvider;

	private final Provider<LeaseManagementRepository> leaseRepoProvider;

	private final Provider<CompositeDisposable> disposableProvider;

	public UploadInvoiceDocumentsPresenterImpl_Factory(Provider<Context> contextProvider,
			Provider<LeaseManagementRepository> leaseRepoProvider,
			Provider<CompositeDisposable> disposableProvider) {
		this.contextProvider = contextProvider;
		this.leaseRepoProvider = leaseRepoProvider;
		this.disposableProvider = disposableProvider;
	}

	@Override
	public UploadInvoiceDocumentsPresenterImpl get() {
		return newInstance(contextProvider.get(), leaseRepoProvider.get(), disposableProvider.get());
	}

	public static UploadInvoiceDocumentsPresenterImpl_Factory create(Provider<Context> contextProvider,
			Provider<LeaseManagementRepository> leaseRepoProvider,
			Provider<CompositeDisposable> disposableProvider) {
		return new UploadInvoiceDocumentsPresenterImpl_Factory(contextProvider, leaseRepoProvider, disposableProvider);
	}

	// Argument order must follow the presenter constructor: Context, LeaseManagementRepository,
	// CompositeDisposable.
	public static UploadInvoiceDocumentsPresenterImpl newInstance(Context context,
			LeaseManagementRepository leaseRepo, CompositeDisposable disposable) {
		return new UploadInvoiceDocumentsPresenterImpl(context, leaseRepo, disposable);
	}
}
