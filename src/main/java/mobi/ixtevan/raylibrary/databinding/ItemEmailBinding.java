/*
 * Wraps the email row, a LinearLayout that holds the address text and a remove icon, for code that
 * reads or changes these views. inflate creates the row and hands it to bind. bind looks up each
 * required child by id and fails fast when one is absent. The resulting object only holds
 * references and keeps no state of its own.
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
 * View binding for R.layout.item_email.
 */
public final class ItemEmailBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView email;

  @NonNull
  public final android.widget.ImageView removeEmail;

  private ItemEmailBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView email, @NonNull android.widget.ImageView removeEmail) {
    this.rootView = rootView;
    this.email = email;
    this.removeEmail = removeEmail;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached, so the inflater returns the row itself rather than the parent.
    // Attaching happens below with addView. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block lets the code below
    // name exactly the view that was missing.
    missingId: {
      id = R.id.email;
      android.widget.TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.remove_email;
      android.widget.ImageView removeEmail = rootView.findViewById(id);
      if (removeEmail == null) {
        break missingId;
      }

      // The cast assumes the row's root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ItemEmailBinding((android.widget.LinearLayout) rootView, email, removeEmail);
    }
    // getResourceName gives the full name, for example package:id/remove_email when the remove
    // icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
