/*
 * Sets the presenter field of an existing AddEditCommentFragment to whatever
 * AddEditCommentContract.Presenter the provider supplies.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AddEditCommentFragment_MembersInjector implements MembersInjector<AddEditCommentFragment> {
  private final Provider<AddEditCommentContract.Presenter> presenterProvider;

  public AddEditCommentFragment_MembersInjector(
      Provider<AddEditCommentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddEditCommentFragment> create(
      Provider<AddEditCommentContract.Presenter> presenterProvider) {
    return new AddEditCommentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddEditCommentFragment instance) {
    // The field is typed to the contract interface, so the implementation the fragment receives is
    // decided by the presenter binding, not here.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddEditCommentFragment instance,
      AddEditCommentContract.Presenter presenter) {
    // The assignment reaches the field directly, so presenter must not be private in the fragment.
    instance.presenter = presenter;
  }
}
