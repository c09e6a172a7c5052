/*
 * Holds the four views of the voice recording sheet and creates them from
 * R.layout.bottom_sheet_record_voice, either by inflating or by binding an existing tree. bind
 * checks the title, the dot, the elapsed time text and the icon in that order and fails fast on
 * the first one missing. A successful binding therefore always has all four views non-null.
 * Callers get the dot as a plain View, so only View methods are available on it without a cast.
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
 * Voice recording sheet: title (recording state), elapsed time with the recording dot, and the record/stop button.
 */
public final class BottomSheetRecordVoiceBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView recordingTitle;

  /**
   * Typed as View, so the lookup accepts a view of any class under this id.
   */
  @NonNull
  public final android.view.View recordingDot;

  @NonNull
  public final android.widget.TextView recordedTime;

  @NonNull
  public final android.widget.ImageView recordIcon;

  private BottomSheetRecordVoiceBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView recordingTitle,
      @NonNull android.view.View recordingDot,
      @NonNull android.widget.TextView recordedTime,
      @NonNull android.widget.ImageView recordIcon) {
    this.rootView = rootView;
    this.recordingTitle = recordingTitle;
    this.recordingDot = recordingDot;
    this.recordedTime = recordedTime;
    this.recordIcon = recordIcon;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching waits for
    // attachToParent, so bind always receives the sheet's root and not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_record_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRecordVoiceBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the view that was not found; the lines after the block turn it into a
    // resource name for the exception.
    missingId: {
      id = R.id.recording_title;
      android.widget.TextView recordingTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordingTitle == null) {
        break missingId;
      }

      id = R.id.recording_dot;
      android.view.View recordingDot = ViewBindings.findChildViewById(rootView, id);
      if (recordingDot == null) {
        break missingId;
      }

      id = R.id.recorded_time;
      android.widget.TextView recordedTime = ViewBindings.findChildViewById(rootView, id);
      if (recordedTime == null) {
        break missingId;
      }

      id = R.id.record_icon;
      android.widget.ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      // rootView must be this layout's LinearLayout root, or the cast fails.
      return new BottomSheetRecordVoiceBinding((android.widget.LinearLayout) rootView, recordingTitle, recordingDot, recordedTime, recordIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
