/*
 * Only the first inject() injects; the flag is raised before the component call, so a nested call
 * cannot inject a second time.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents;

import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Hilt base of RecentsFragment: its superclass already takes part in injection, so only inject() is
 * overridden to inject the members of RecentsFragment from the fragment component.
 */
public abstract class Hilt_RecentsFragment extends BaseFragment {
  private boolean injected = false;

  /**
   * The package-private constructor limits subclassing to this package.
   */
  Hilt_RecentsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RecentsFragment_GeneratedInjector) this.generatedComponent()).injectRecentsFragment(UnsafeCasts.<RecentsFragment>unsafeCast(this));
    }
  }
}
