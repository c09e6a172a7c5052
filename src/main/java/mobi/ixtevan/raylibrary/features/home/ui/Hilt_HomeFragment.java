/*
 * Hilt base class for HomeFragment. It overrides MainFragment's inject() so that the fragment
 * component fills in HomeFragment's own members. The injected flag limits this to one injection
 * per instance.
 */
package mobi.ixtevan.raylibrary.features.home.ui;

import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.base.MainFragment;

/**
 * Hilt base of HomeFragment: its superclass already takes part in injection, so only inject() is
 * overridden to inject the members of HomeFragment from the fragment component.
 */
public abstract class Hilt_HomeFragment extends MainFragment {
  /**
   * Separate from any flag in MainFragment, and so guards only this override.
   */
  private boolean injected = false;

  Hilt_HomeFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HomeFragment_GeneratedInjector) this.generatedComponent()).injectHomeFragment(UnsafeCasts.<HomeFragment>unsafeCast(this));
    }
  }
}
