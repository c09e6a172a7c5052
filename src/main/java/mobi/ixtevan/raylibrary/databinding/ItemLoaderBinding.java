/*
 * Wraps the loading row, a FrameLayout root holding one ProgressBar. inflate builds the tree
 * detached, attaches it on request and hands it to bind. bind looks the ProgressBar up and returns
 * the binding, or throws naming the missing id.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

import mobi.ixtevan.raylibrary.R;

/**
 * View binding for R.layout.item_loader.
 */
public final class ItemLoaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ProgressBar loadingProgress;

  private ItemLoaderBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the row root as the return value; attaching happens below only on request, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.item_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_progress;
      // Plain View.findViewById also matches the root itself, whereas the findChildViewById used
      // by the other bindings looks only below it.
      android.widget.ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemLoaderBinding((android.widget.FrameLayout) rootView, loadingProgress);
    }
    // There is only one lookup, so the error always names loading_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
