/*
 * Holds typed references to the toolbar, the three lease texts, the signature input, the terms
 * checkbox, the loader and the sign button of the sign-lease layout. inflate builds the view tree
 * and hands its root to bind. bind looks up every view by id in a fixed order and builds the
 * holder only if all are found. Otherwise it throws, naming the first id it could not find.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * View binding for fragment_sign_lease.xml: one field per view with an id.
 */
public final class FragmentSignLeaseBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final TextView leaseTitle;

  @NonNull
  public final TextView lesseeName;

  @NonNull
  public final TextView leaseTerms;

  @NonNull
  public final EditText signatureInput;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Button btnSign;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private FragmentSignLeaseBinding(@NonNull LinearLayout rootView, @NonNull RayToolbar toolbar, @NonNull TextView leaseTitle, @NonNull TextView lesseeName, @NonNull TextView leaseTerms, @NonNull EditText signatureInput, @NonNull CheckBox termsCheckbox, @NonNull ProgressBar loader, @NonNull Button btnSign) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.leaseTitle = leaseTitle;
    this.lesseeName = lesseeName;
    this.leaseTerms = leaseTerms;
    this.signatureInput = signatureInput;
    this.termsCheckbox = termsCheckbox;
    this.loader = loader;
    this.btnSign = btnSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand. Passing parent still gives the
    // root layout params from that container. The binding stays rooted at the inflated view, not
    // at parent.
    View root = inflater.inflate(R.layout.fragment_sign_lease, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the two-argument inflate passes null with
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignLeaseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view. For example, if termsCheckbox is absent, id is R.id.termsCheckbox and the loader and
    // button are never looked up.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the root's descendants, so each view may be nested at any depth
      // under the root.
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.leaseTitle;
      TextView leaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (leaseTitle == null) {
        break missingId;
      }

      id = R.id.lesseeName;
      TextView lesseeName = ViewBindings.findChildViewById(rootView, id);
      if (lesseeName == null) {
        break missingId;
      }

      id = R.id.leaseTerms;
      TextView leaseTerms = ViewBindings.findChildViewById(rootView, id);
      if (leaseTerms == null) {
        break missingId;
      }

      id = R.id.signatureInput;
      EditText signatureInput = ViewBindings.findChildViewById(rootView, id);
      if (signatureInput == null) {
        break missingId;
      }

      id = R.id.termsCheckbox;
      CheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.btnSign;
      Button btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Views without an id get no
      // field.
      return new FragmentSignLeaseBinding((LinearLayout) rootView, toolbar, leaseTitle, lesseeName, leaseTerms, signatureInput, termsCheckbox, loader, btnSign);
    }
    // getResourceName turns the int id into its package:type/name form so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
