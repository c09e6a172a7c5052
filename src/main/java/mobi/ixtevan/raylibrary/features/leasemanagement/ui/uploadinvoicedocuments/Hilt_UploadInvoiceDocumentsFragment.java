/*
 * Injects UploadInvoiceDocumentsFragment's members through the component that generatedComponent()
 * returns, at most once per instance, by overriding BaseFragment's inject().
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments;

import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Hilt base of UploadInvoiceDocumentsFragment. The component machinery comes from the entry-point base it extends; this
 * class only swaps in the injection of UploadInvoiceDocumentsFragment's own members when the fragment is attached.
 */
public abstract class Hilt_UploadInvoiceDocumentsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_UploadInvoiceDocumentsFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The injected flag makes any later call to inject() do nothing, so members are never injected
    // twice.
    if (!injected) {
      injected = true;
      ((UploadInvoiceDocumentsFragment_GeneratedInjector) this.generatedComponent()).injectUploadInvoiceDocumentsFragment(UnsafeCasts.<UploadInvoiceDocumentsFragment>unsafeCast(this));
    }
  }
}
