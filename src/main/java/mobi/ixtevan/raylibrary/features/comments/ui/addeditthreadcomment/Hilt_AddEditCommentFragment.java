/*
 * Injects AddEditCommentFragment's members through generatedComponent() from BaseFragment, and
 * does so no more than once per instance.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment;

import dagger.hilt.internal.UnsafeCasts;
import mobi.ixtevan.raylibrary.base.BaseFragment;

/**
 * Hilt base of AddEditCommentFragment: its superclass already takes part in injection, so only inject() is
 * overridden to inject the members of AddEditCommentFragment from the fragment component.
 */
public abstract class Hilt_AddEditCommentFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_AddEditCommentFragment() {
    super();
  }

  @Override
  protected void inject() {
    // Later calls return at once. The cast throws ClassCastException if the component lacks
    // AddEditCommentFragment_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((AddEditCommentFragment_GeneratedInjector) this.generatedComponent()).injectAddEditCommentFragment(UnsafeCasts.<AddEditCommentFragment>unsafeCast(this));
    }
  }
}
