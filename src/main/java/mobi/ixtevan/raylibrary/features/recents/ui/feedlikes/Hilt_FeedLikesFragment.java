/*
 * The injected flag makes injection happen once per instance; it is set before the component call,
 * so a repeated inject() during injection does nothing.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.feedlikes;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of FeedLikesFragment: its superclass already takes part in injection, so only inject() is
 * overridden to inject the members of FeedLikesFragment from the fragment component.
 */
public abstract class Hilt_FeedLikesFragment extends FeedLikesContract.View {
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_FeedLikesFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FeedLikesFragment_GeneratedInjector) this.generatedComponent()).injectFeedLikesFragment(UnsafeCasts.<FeedLikesFragment>unsafeCast(this));
    }
  }
}
