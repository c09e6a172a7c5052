/*
 * Holds typed references to the single-lease layout's views. These are the toolbar, the loader,
 * the error text, the scrolling content with the lease spinner and status badge, the sign section
 * and button, and the sections, invoices and payment-schedule containers. inflate builds the tree
 * and passes its root to bind. bind looks up the twelve ids in a fixed order and returns the
 * holder only when all are present. Any absent id stops the search and throws, naming that id.
 * Nothing here sets text or visibility; the fields are plain final references for the owning code
 * to drive.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.ExpandableBadgeView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * View binding for fragment_single_lease.xml: one field per view with an id.
 */
public final class FragmentSingleLeaseBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot. It is kept private so callers get it only as the
   * ViewBinding root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final Spinner leaseSpinner;

  @NonNull
  public final ExpandableBadgeView statusBadge;

  @NonNull
  public final LinearLayout signSection;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final LinearLayout sectionsContainer;

  @NonNull
  public final LinearLayout invoicesLayout;

  @NonNull
  public final RecyclerView invoicesRecycler;

  @NonNull
  public final LinearLayout paymentScheduleLayout;

  /**
   * Private; bind calls it only after confirming all twelve views are non-null, so every public
   * field is safe to dereference.
   */
  private FragmentSingleLeaseBinding(@NonNull LinearLayout rootView, @NonNull RayToolbar toolbar, @NonNull ProgressBar loader, @NonNull TextView errorTextView, @NonNull ScrollView content, @NonNull Spinner leaseSpinner, @NonNull ExpandableBadgeView statusBadge, @NonNull LinearLayout signSection, @NonNull Button btnSign, @NonNull LinearLayout sectionsContainer, @NonNull LinearLayout invoicesLayout, @NonNull RecyclerView invoicesRecycler, @NonNull LinearLayout paymentScheduleLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.loader = loader;
    this.errorTextView = errorTextView;
    this.content = content;
    this.leaseSpinner = leaseSpinner;
    this.statusBadge = statusBadge;
    this.signSection = signSection;
    this.btnSign = btnSign;
    this.sectionsContainer = sectionsContainer;
    this.invoicesLayout = invoicesLayout;
    this.invoicesRecycler = invoicesRecycler;
    this.paymentScheduleLayout = paymentScheduleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attach stays false, and the root is added below if
    // requested.
    View root = inflater.inflate(R.layout.fragment_single_lease, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here; the one-argument inflate passes null
      // with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleLeaseBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each search, so after a break it holds the first missing
    // view. For example, if invoicesLayout is missing, the exception names invoicesLayout, and
    // invoicesRecycler and paymentScheduleLayout are never searched.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById walks the root's descendants, so depth in the layout does not matter; a
      // duplicate id yields whichever match the search reaches first.
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.content;
      // content is searched from the root like every other view, so views inside the scroll view
      // need no lookup through it.
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.leaseSpinner;
      Spinner leaseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (leaseSpinner == null) {
        break missingId;
      }

      id = R.id.statusBadge;
      ExpandableBadgeView statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      id = R.id.signSection;
      LinearLayout signSection = ViewBindings.findChildViewById(rootView, id);
      if (signSection == null) {
        break missingId;
      }

      // btnSign is searched from the root, not from signSection, so it is found wherever it sits
      // in the tree.
      id = R.id.btnSign;
      Button btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.sectionsContainer;
      LinearLayout sectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionsContainer == null) {
        break missingId;
      }

      id = R.id.invoicesLayout;
      LinearLayout invoicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoicesLayout == null) {
        break missingId;
      }

      id = R.id.invoicesRecycler;
      RecyclerView invoicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (invoicesRecycler == null) {
        break missingId;
      }

      id = R.id.paymentScheduleLayout;
      LinearLayout paymentScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentScheduleLayout == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout; another root type
      // throws ClassCastException here.
      return new FragmentSingleLeaseBinding((LinearLayout) rootView, toolbar, loader, errorTextView, content, leaseSpinner, statusBadge, signSection, btnSign, sectionsContainer, invoicesLayout, invoicesRecycler, paymentScheduleLayout);
    }
    // The throw uses NullPointerException with the resource name. For example, a missing spinner
    // yields a name ending in id/leaseSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
