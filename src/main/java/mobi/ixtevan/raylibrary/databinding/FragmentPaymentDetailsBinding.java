/*
 * Holds the nine id'd views of R.layout.fragment_payment_details under a LinearLayout root. These
 * are a toolbar, a loader, an error text, a ScrollView with due and payment sections, a
 * RecyclerView of payments and a no-payments text. inflate builds the tree and passes it to bind.
 * bind looks up the views in a fixed order and throws at the first one it cannot find, so a
 * binding it returns always has every field set. The binding only stores references and never
 * updates the views.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.ActionView;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * View binding for fragment_payment_details.xml: one field per view with an id.
 */
public final class FragmentPaymentDetailsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts the root to LinearLayout, so the layout root must
   * be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TitleWithActionsView dueDetails;

  /**
   * remainingContainer is an ActionView, while dueDetails and paymentDetails are
   * TitleWithActionsView. The typed lookups in bind throw ClassCastException if the layout
   * declares a different type.
   */
  @NonNull
  public final ActionView remainingContainer;

  @NonNull
  public final TitleWithActionsView paymentDetails;

  @NonNull
  public final RecyclerView paymentsRecycler;

  @NonNull
  public final TextView noPayments;

  /**
   * Private, so bind is the only place that builds a binding, and it does so only after every
   * lookup has succeeded.
   */
  private FragmentPaymentDetailsBinding(@NonNull LinearLayout rootView, @NonNull RayToolbar toolbar, @NonNull ProgressBar loader, @NonNull TextView errorText, @NonNull ScrollView content, @NonNull TitleWithActionsView dueDetails, @NonNull ActionView remainingContainer, @NonNull TitleWithActionsView paymentDetails, @NonNull RecyclerView paymentsRecycler, @NonNull TextView noPayments) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.loader = loader;
    this.errorText = errorText;
    this.content = content;
    this.dueDetails = dueDetails;
    this.remainingContainer = remainingContainer;
    this.paymentDetails = paymentDetails;
    this.paymentsRecycler = paymentsRecycler;
    this.noPayments = noPayments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until the caller
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies LayoutParams and the addView below does
    // the attaching. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view. For example, if
    // errorText is absent, the message names errorText and the lookups after it never run.
    missingId: {
      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dueDetails;
      TitleWithActionsView dueDetails = ViewBindings.findChildViewById(rootView, id);
      if (dueDetails == null) {
        break missingId;
      }

      id = R.id.remainingContainer;
      ActionView remainingContainer = ViewBindings.findChildViewById(rootView, id);
      if (remainingContainer == null) {
        break missingId;
      }

      id = R.id.paymentDetails;
      TitleWithActionsView paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      id = R.id.paymentsRecycler;
      RecyclerView paymentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRecycler == null) {
        break missingId;
      }

      id = R.id.noPayments;
      TextView noPayments = ViewBindings.findChildViewById(rootView, id);
      if (noPayments == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentPaymentDetailsBinding((LinearLayout) rootView, toolbar, loader, errorText, content, dueDetails, remainingContainer, paymentDetails, paymentsRecycler, noPayments);
    }
    // Turns the id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
