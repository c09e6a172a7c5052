/*
 * Binds an audio player row, a LinearLayout with an action icon, a progress bar, a seek bar, a
 * time text and a delete icon, to typed fields. inflate builds the row and passes it to bind,
 * which requires all five ids and throws naming the first one missing, so no field of a returned
 * binding is null.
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
 * Player row of a voice note: play/pause or download, progress, time, delete.
 */
public final class ViewRecordedAudioBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView mainActionIcon;

  /**
   * A ProgressBar separate from seekBar; both are bound, and which one is visible is left to the
   * caller.
   */
  @NonNull
  public final android.widget.ProgressBar loader;

  @NonNull
  public final android.widget.SeekBar seekBar;

  @NonNull
  public final android.widget.TextView durationText;

  @NonNull
  public final android.widget.ImageView deleteIcon;

  private ViewRecordedAudioBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.ImageView mainActionIcon,
      @NonNull android.widget.ProgressBar loader,
      @NonNull android.widget.SeekBar seekBar,
      @NonNull android.widget.TextView durationText,
      @NonNull android.widget.ImageView deleteIcon) {
    this.rootView = rootView;
    this.mainActionIcon = mainActionIcon;
    this.loader = loader;
    this.seekBar = seekBar;
    this.durationText = durationText;
    this.deleteIcon = deleteIcon;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordedAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordedAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the row's layout params are built for it; if asked, the row is
    // attached afterwards with addView.
    View root = inflater.inflate(R.layout.view_recorded_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordedAudioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order: main_action_icon, loader, seek_bar, duration_text,
    // delete_icon. The first null breaks out with id set to that view's id.
    missingId: {
      id = R.id.main_action_icon;
      android.widget.ImageView mainActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainActionIcon == null) {
        break missingId;
      }

      id = R.id.loader;
      android.widget.ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      android.widget.SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.duration_text;
      android.widget.TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      android.widget.ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      // All five lookups succeeded, and the root is cast to LinearLayout to match getRoot's type.
      return new ViewRecordedAudioBinding((android.widget.LinearLayout) rootView, mainActionIcon, loader, seekBar, durationText, deleteIcon);
    }
    // For a missing seek_bar, id equals R.id.seek_bar and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
