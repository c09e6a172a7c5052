/*
 * Builds PaymentDetailsPresenterImpl objects for Dagger from a LeaseManagementRepository provider
 * and a CompositeDisposable provider. create only stores the providers. get resolves both of them
 * on each call and passes them through newInstance, which callers that already hold the two values
 * can also use.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentDetailsPresenterImpl_Factory implements Factory<PaymentDetailsPresenterImpl> {
  private final Provider<LeaseManagementRepository> repoProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public PaymentDetailsPresenterImpl_Factory(Provider<LeaseManagementRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.repoProvider = repoProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public PaymentDetailsPresenterImpl get() {
    // The repository is fetched before the disposable, matching the constructor's parameter order;
    // whether the instances are shared or new depends on how the providers are scoped.
    return newInstance(repoProvider.get(), disposableProvider.get());
  }

  public static PaymentDetailsPresenterImpl_Factory create(
      Provider<LeaseManagementRepository> repoProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new PaymentDetailsPresenterImpl_Factory(repoProvider, disposableProvider);
  }

  public static PaymentDetailsPresenterImpl newInstance(LeaseManagementRepository repo,
      CompositeDisposable disposable) {
    return new PaymentDetailsPresenterImpl(repo, disposable);
  }
}
