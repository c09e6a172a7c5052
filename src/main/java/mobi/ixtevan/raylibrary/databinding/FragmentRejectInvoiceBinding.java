/*
 * Binds the reject invoice layout: inflate builds the view tree and passes it to bind. bind finds
 * the reason input, its text layout, the reason radio group and the toolbar, then wraps them with
 * the ConstraintLayout root. Lookups run in a fixed order and stop at the first missing view,
 * which is reported through a NullPointerException carrying that view's resource name.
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
 * View binding for R.layout.fragment_reject_invoice.
 */
public final class FragmentRejectInvoiceBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText otherReasonEdittext;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout otherReasonTextLayout;

  @NonNull
  public final android.widget.RadioGroup reasonsRadioGroup;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  private FragmentRejectInvoiceBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.textfield.TextInputEditText otherReasonEdittext, @NonNull com.google.android.material.textfield.TextInputLayout otherReasonTextLayout, @NonNull android.widget.RadioGroup reasonsRadioGroup, @NonNull mobi.ixtevan.raylibrary.view.RayToolbar toolbar) {
    this.rootView = rootView;
    this.otherReasonEdittext = otherReasonEdittext;
    this.otherReasonTextLayout = otherReasonTextLayout;
    this.reasonsRadioGroup = reasonsRadioGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRejectInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRejectInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here. When attachToParent is true the root is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_reject_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRejectInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so when a view is null and the block is left, id still
    // names that view for the message below.
    int id;
    missingId: {
      id = R.id.other_reason_edittext;
      // rootView.findViewById also matches the root itself, not only its descendants.
      com.google.android.material.textfield.TextInputEditText otherReasonEdittext = rootView.findViewById(id);
      if (otherReasonEdittext == null) {
        break missingId;
      }

      id = R.id.other_reason_text_layout;
      com.google.android.material.textfield.TextInputLayout otherReasonTextLayout = rootView.findViewById(id);
      if (otherReasonTextLayout == null) {
        break missingId;
      }

      id = R.id.reasons_radio_group;
      android.widget.RadioGroup reasonsRadioGroup = rootView.findViewById(id);
      if (reasonsRadioGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      mobi.ixtevan.raylibrary.view.RayToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRejectInvoiceBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, otherReasonEdittext, otherReasonTextLayout, reasonsRadioGroup, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
