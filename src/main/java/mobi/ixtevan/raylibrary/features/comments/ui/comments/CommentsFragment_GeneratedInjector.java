/*
 * Lets the fragment component inject CommentsFragment; Hilt_CommentsFragment.inject() casts its
 * component to it.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments;

/**
 * Injects dependencies into a CommentsFragment instance.
 */
public interface CommentsFragment_GeneratedInjector {
  void injectCommentsFragment(CommentsFragment commentsFragment);
}
