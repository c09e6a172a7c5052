/*
 * Injects ReportItemsFragment's members through generatedComponent() from BaseFragment, at most
 * once per instance.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.reportitems;

import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Hilt base of ReportItemsFragment: its superclass already takes part in injection, so only inject() is
 * overridden to inject the members of ReportItemsFragment from the fragment component.
 */
public abstract class Hilt_ReportItemsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_ReportItemsFragment() {
    super();
  }

  @Override
  protected void inject() {
    // Repeat calls are no-ops. The cast throws ClassCastException when the component does not
    // implement ReportItemsFragment_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((ReportItemsFragment_GeneratedInjector) this.generatedComponent()).injectReportItemsFragment(UnsafeCasts.<ReportItemsFragment>unsafeCast(this));
    }
  }
}
