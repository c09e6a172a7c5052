/*
 * Fills BlockedUsersFragment's members through the inherited generatedComponent(), at most once
 * per instance.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.ui;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of BlockedUsersFragment: its superclass already takes part in injection, so only inject() is
 * overridden to inject the members of BlockedUsersFragment from the fragment component.
 */
public abstract class Hilt_BlockedUsersFragment extends BlockedUsersContract.View {
  private boolean injected = false;

  Hilt_BlockedUsersFragment() {
    super();
  }

  @Override
  protected void inject() {
    // Repeat calls do nothing. The cast throws ClassCastException if the component lacks
    // BlockedUsersFragment_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((BlockedUsersFragment_GeneratedInjector) this.generatedComponent()).injectBlockedUsersFragment(UnsafeCasts.<BlockedUsersFragment>unsafeCast(this));
    }
  }
}
