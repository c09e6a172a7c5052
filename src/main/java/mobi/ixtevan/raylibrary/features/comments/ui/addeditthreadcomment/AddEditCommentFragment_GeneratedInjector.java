/*
 * Lets the fragment component inject AddEditCommentFragment; Hilt_AddEditCommentFragment.inject()
 * casts its component to it.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment;

/**
 * Injects dependencies into a AddEditCommentFragment instance.
 */
public interface AddEditCommentFragment_GeneratedInjector {
  void injectAddEditCommentFragment(AddEditCommentFragment addEditCommentFragment);
}
