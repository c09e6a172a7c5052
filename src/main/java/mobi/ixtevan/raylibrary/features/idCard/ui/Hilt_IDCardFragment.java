/*
 * Sits between IDCardFragment and BaseFragment. It fills the fragment's @Inject members through
 * the component, cast to IDCardFragment_GeneratedInjector.
 */
package mobi.ixtevan.raylibrary.features.idCard.ui;

import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Hilt base of IDCardFragment. The component machinery comes from the entry-point base it extends; this
 * class only swaps in the injection of IDCardFragment's own members when the fragment is attached.
 */
public abstract class Hilt_IDCardFragment extends BaseFragment {
  /**
   * Set before the injector runs, so repeated inject calls fill the members at most once.
   */
  private boolean injected = false;

  Hilt_IDCardFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((IDCardFragment_GeneratedInjector) this.generatedComponent()).injectIDCardFragment(UnsafeCasts.<IDCardFragment>unsafeCast(this));
    }
  }
}
