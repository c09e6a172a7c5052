/*
 * Lets the activity component inject CommentsActivity; Hilt_CommentsActivity.inject() casts its
 * component to it.
 */
package mobi.ixtevan.raylibrary.features.comments.ui;

/**
 * Injects dependencies into a CommentsActivity instance.
 */
public interface CommentsActivity_GeneratedInjector {
  void injectCommentsActivity(CommentsActivity commentsActivity);
}
