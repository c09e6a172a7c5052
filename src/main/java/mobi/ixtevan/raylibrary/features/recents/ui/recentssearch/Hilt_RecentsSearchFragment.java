/*
 * Ensures member injection of RecentsSearchFragment happens at most once per instance.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recentssearch;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of RecentsSearchFragment: its superclass already takes part in injection, so only inject() is
 * overridden to inject the members of RecentsSearchFragment from the fragment component.
 */
public abstract class Hilt_RecentsSearchFragment extends RecentsSearchContract.View {
  private boolean injected = false;

  Hilt_RecentsSearchFragment() {
    super();
  }

  @Override
  protected void inject() {
    // The flag turns later inject calls from the superclass into no-ops, so members are never
    // injected twice.
    if (!injected) {
      // Set before injecting, so a call made during injection does not start another.
      injected = true;
      ((RecentsSearchFragment_GeneratedInjector) this.generatedComponent()).injectRecentsSearchFragment(UnsafeCasts.<RecentsSearchFragment>unsafeCast(this));
    }
  }
}
