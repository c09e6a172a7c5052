/*
 * Injects UploadDocumentsFragment's fields through the injector interface reached by casting
 * generatedComponent(), passing this fragment cast to its concrete type.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments;

import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Hilt base of UploadDocumentsFragment. The component machinery comes from the entry-point base it extends; this
 * class only swaps in the injection of UploadDocumentsFragment's own members when the fragment is attached.
 */
public abstract class Hilt_UploadDocumentsFragment extends BaseFragment {
  /**
   * Limits injection to one pass per fragment instance; the flag is set even before the injector
   * runs.
   */
  private boolean injected = false;

  Hilt_UploadDocumentsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((UploadDocumentsFragment_GeneratedInjector) this.generatedComponent()).injectUploadDocumentsFragment(UnsafeCasts.<UploadDocumentsFragment>unsafeCast(this));
    }
  }
}
