/*
 * View-binding holder for the add/edit comment screen, exposing the toolbar, loader, content
 * group, comment field, recording control and recorded-audio view as final fields. inflate always
 * inflates without attaching, adds the root to the parent itself only when asked, and then hands
 * the root to bind. bind looks up each required child by id. It either builds the holder or throws
 * an exception that names the first id it could not find.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * Add or edit a comment: text, optional voice note, submit.
 */
public final class FragmentAddEditCommentBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. It is cast from the view given to bind, so that view
   * must be a LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final android.widget.ProgressBar loader;

  @NonNull
  public final android.widget.LinearLayout contentGroup;

  @NonNull
  public final android.widget.EditText commentEditText;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.postaction.PostActionView recordAudio;

  @NonNull
  public final mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioView recordedAudioView;

  private FragmentAddEditCommentBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull mobi.ixtevan.raylibrary.view.RayToolbar toolbar,
      @NonNull android.widget.ProgressBar loader,
      @NonNull android.widget.LinearLayout contentGroup,
      @NonNull android.widget.EditText commentEditText,
      @NonNull mobi.ixtevan.raylibrary.customviews.postaction.PostActionView recordAudio,
      @NonNull mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioView recordedAudioView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.loader = loader;
    this.contentGroup = contentGroup;
    this.commentEditText = commentEditText;
    this.recordAudio = recordAudio;
    this.recordedAudioView = recordedAudioView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_add_edit_comment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEditCommentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out with id still holding the lookup that failed, so
    // the lookups after it are skipped.
    missingId: {
      // Lookups run in field order. For example, if the loader is absent, id is R.id.loader when
      // the block is left, and the message names that resource.
      id = R.id.toolbar;
      mobi.ixtevan.raylibrary.view.RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.loader;
      android.widget.ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.content_group;
      android.widget.LinearLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.comment_edit_text;
      android.widget.EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.record_audio;
      mobi.ixtevan.raylibrary.customviews.postaction.PostActionView recordAudio = ViewBindings.findChildViewById(rootView, id);
      if (recordAudio == null) {
        break missingId;
      }

      id = R.id.recorded_audio_view;
      mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioView recordedAudioView = ViewBindings.findChildViewById(rootView, id);
      if (recordedAudioView == null) {
        break missingId;
      }

      // Reached only when all six children were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentAddEditCommentBinding((android.widget.LinearLayout) rootView, toolbar, loader, contentGroup, commentEditText, recordAudio, recordedAudioView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException whose message carries the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
