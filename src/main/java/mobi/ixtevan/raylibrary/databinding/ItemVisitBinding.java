/*
 * Declares the view references and the visit variable for the item_visit data-binding layout.
 * Applying the visit to the views is left to a concrete subclass that implements setVisit. The
 * static inflate and bind overloads build an instance through ViewDataBinding, using either the
 * app's default binding component or one passed in. The constructor receives views that are
 * already located, and mVisit holds the VisitItem last set.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.divider.MaterialDivider;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem;

public abstract class ItemVisitBinding extends ViewDataBinding {
  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView hostLabelText;

  @NonNull
  public final TextView hostText;

  @NonNull
  public final ConstraintLayout shareButtonLayout;

  @NonNull
  public final Chip statusTitle;

  @NonNull
  public final MaterialCardView visitCard;

  @NonNull
  public final TextView visitCodeText;

  @NonNull
  public final TextView visitEndDateDayMonthText;

  @NonNull
  public final TextView visitEndDateHourText;

  @NonNull
  public final TextView visitEndTitle;

  @NonNull
  public final ConstraintLayout visitLayout;

  @NonNull
  public final TextView visitStartDateDayMonthText;

  @NonNull
  public final TextView visitStartDateHourText;

  @NonNull
  public final TextView visitStartTitle;

  /**
   * Only the reference is kept here; this class attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView visitorRecycler;

  @Bindable
  protected VisitItem mVisit;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
   * fields from it; the views are stored as given.
   */
  protected ItemVisitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialDivider divider, TextView hostLabelText, TextView hostText,
      ConstraintLayout shareButtonLayout, Chip statusTitle, MaterialCardView visitCard,
      TextView visitCodeText, TextView visitEndDateDayMonthText, TextView visitEndDateHourText,
      TextView visitEndTitle, ConstraintLayout visitLayout, TextView visitStartDateDayMonthText,
      TextView visitStartDateHourText, TextView visitStartTitle, RecyclerView visitorRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.hostLabelText = hostLabelText;
    this.hostText = hostText;
    this.shareButtonLayout = shareButtonLayout;
    this.statusTitle = statusTitle;
    this.visitCard = visitCard;
    this.visitCodeText = visitCodeText;
    this.visitEndDateDayMonthText = visitEndDateDayMonthText;
    this.visitEndDateHourText = visitEndDateHourText;
    this.visitEndTitle = visitEndTitle;
    this.visitLayout = visitLayout;
    this.visitStartDateDayMonthText = visitStartDateDayMonthText;
    this.visitStartDateHourText = visitStartDateHourText;
    this.visitStartTitle = visitStartTitle;
    this.visitorRecycler = visitorRecycler;
  }

  /**
   * Abstract, so the logic that pushes a visit into the views lives in the concrete subclass.
   */
  public abstract void setVisit(@Nullable VisitItem visit);

  @Nullable
  public VisitItem getVisit() {
    // Returns whatever mVisit last held, or null before any visit is set.
    return mVisit;
  }

  @NonNull
  public static ItemVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, which is null
    // unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_visit and returns the binding tied to it; root and
    // attachToRoot behave as in LayoutInflater.
    return ViewDataBinding.<ItemVisitBinding>inflateInternal(inflater, R.layout.item_visit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemVisitBinding>inflateInternal(inflater, R.layout.item_visit, null, false, component);
  }

  public static ItemVisitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing item_visit view tree and casts the result to this class.
    return (ItemVisitBinding)bind(component, view, R.layout.item_visit);
  }
}
