/*
 * Injects FollowershipFragment members once, through the component that its BaseFragment
 * superclass provides.
 */
package mobi.ixtevan.raylibrary.features.followership.ui;

import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Hilt base of FollowershipFragment: its superclass already takes part in injection, so only inject() is
 * overridden to inject the members of FollowershipFragment from the fragment component.
 */
public abstract class Hilt_FollowershipFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_FollowershipFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so any later inject call from the superclass does nothing.
      injected = true;
      ((FollowershipFragment_GeneratedInjector) this.generatedComponent()).injectFollowershipFragment(UnsafeCasts.<FollowershipFragment>unsafeCast(this));
    }
  }
}
