/*
 * Fills CommentsFragment's members through generatedComponent() from BaseFragment, at most once
 * per instance.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments;

import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Hilt base of CommentsFragment: its superclass already takes part in injection, so only inject() is
 * overridden to inject the members of CommentsFragment from the fragment component.
 */
public abstract class Hilt_CommentsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_CommentsFragment() {
    super();
  }

  @Override
  protected void inject() {
    // Repeat calls do nothing. The cast throws ClassCastException if the component lacks
    // CommentsFragment_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((CommentsFragment_GeneratedInjector) this.generatedComponent()).injectCommentsFragment(UnsafeCasts.<CommentsFragment>unsafeCast(this));
    }
  }
}
