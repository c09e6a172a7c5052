/*
 * Guarded by injected, the first inject() call casts the Hilt component to
 * MyRecentsFragment_GeneratedInjector and injects this fragment; later calls return at once.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.myrecents;

import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Hilt base of MyRecentsFragment: its superclass already takes part in injection, so only inject() is
 * overridden to inject the members of MyRecentsFragment from the fragment component.
 */
public abstract class Hilt_MyRecentsFragment extends BaseFragment {
  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package.
   */
  Hilt_MyRecentsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MyRecentsFragment_GeneratedInjector) this.generatedComponent()).injectMyRecentsFragment(UnsafeCasts.<MyRecentsFragment>unsafeCast(this));
    }
  }
}
