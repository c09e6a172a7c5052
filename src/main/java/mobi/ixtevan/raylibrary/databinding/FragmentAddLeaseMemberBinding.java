/*
 * Holds the views of the add-lease-member form: a toolbar, first-name, last-name, email and phone
 * inputs, a loader and the add button. inflate inflates fragment_add_lease_member without
 * attaching, optionally adds the root to the parent, and passes the root to bind. bind resolves
 * the seven children in a fixed order. It returns the holder only when every child exists and
 * otherwise reports the first missing id.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * View binding for fragment_add_lease_member.xml: one field per view with an id.
 */
public final class FragmentAddLeaseMemberBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the incoming view to LinearLayout to fill
   * this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final EditText lastNameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Button btnAdd;

  private FragmentAddLeaseMemberBinding(@NonNull LinearLayout rootView, @NonNull RayToolbar toolbar, @NonNull EditText firstNameInput, @NonNull EditText lastNameInput, @NonNull EditText emailInput, @NonNull EditText phoneInput, @NonNull ProgressBar loader, @NonNull Button btnAdd) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.loader = loader;
    this.btnAdd = btnAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddLeaseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddLeaseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; parent only provides layout params, so that
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_add_lease_member, parent, false);
    if (attachToParent) {
      // Only done on request, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddLeaseMemberBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves the block with id set to the view that was missing, which the code
    // after the block uses for the error.
    missingId: {
      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The order matters only for the error: if both name inputs are absent, the message names
      // firstNameInput, because that lookup runs first.
      id = R.id.firstNameInput;
      EditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.lastNameInput;
      EditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // All seven views exist at this point, so every field of the holder is non-null as its
      // annotation promises.
      return new FragmentAddLeaseMemberBinding((LinearLayout) rootView, toolbar, firstNameInput, lastNameInput, emailInput, phoneInput, loader, btnAdd);
    }
    // Converts the failing id into its resource name for a readable NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
