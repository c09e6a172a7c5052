/*
 * Holds typed references to the views of the fragment_coworking_book booking form, together with
 * the BookViewModel it shows. The form covers date and time inputs, spot selection, invitees,
 * notes, a terms checkbox and an embedded payment section. The static inflate and bind overloads
 * all resolve to R.layout.fragment_coworking_book through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, using DataBindingUtil.getDefaultComponent() where no component is given.
 * The class is abstract: a subclass receives the views through the protected constructor and
 * implements setViewModel.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public abstract class FragmentCoworkingBookBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addInvitees;

  @NonNull
  public final AppCompatTextView addSpotText;

  @NonNull
  public final LinearLayout bookContentLayout;

  /**
   * bookingRulesView and rangeDateLayout are ComposeView hosts whose UI is supplied by calling
   * setContent on them; this class sets no content.
   */
  @NonNull
  public final ComposeView bookingRulesView;

  @NonNull
  public final MaterialButton changeSpotBtn;

  @NonNull
  public final MaterialCardView chosenConfiguration;

  @NonNull
  public final TextView chosenConfigurationValueText;

  @NonNull
  public final LinearLayout datesLayout;

  @NonNull
  public final FloatingActionButton fabAddInvitees;

  @NonNull
  public final FloatingActionButton fabAddSpot;

  @NonNull
  public final ConstraintLayout inviteesLayout;

  @NonNull
  public final TextView inviteesTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextInputLayout notesInput;

  @NonNull
  public final LinearLayout notesView;

  /**
   * A nested binding for the payment section rather than a view, so its own fields are the way to
   * reach the payment views.
   */
  @NonNull
  public final PaymentViewBinding paymentView;

  @NonNull
  public final ComposeView rangeDateLayout;

  @NonNull
  public final RecyclerWithLoaderView recyclerInvitees;

  @NonNull
  public final TextInputLayout selectDateInput;

  @NonNull
  public final TextInputEditText selectDateText;

  @NonNull
  public final TextView selectSpotName;

  @NonNull
  public final TextInputLayout selectTimeInput;

  @NonNull
  public final TextInputEditText selectTimeText;

  @NonNull
  public final MaterialCardView selectedSpotViewCard;

  @NonNull
  public final TextView spotTagsText;

  @NonNull
  public final CheckBox termsConditionsCheckView;

  @NonNull
  public final TextInputLayout titleInput;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final RayToolbar toolbar;

  @NonNull
  public final TextView workspacesLabelText;

  @NonNull
  public final ConstraintLayout workspacesLayout;

  /**
   * Read back by getViewModel and written through the subclass's setViewModel; being bindable,
   * changes to it can be announced as a property.
   */
  @Bindable
  protected BookViewModel mViewModel;

  protected FragmentCoworkingBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView addInvitees, AppCompatTextView addSpotText,
      LinearLayout bookContentLayout, ComposeView bookingRulesView, MaterialButton changeSpotBtn,
      MaterialCardView chosenConfiguration, TextView chosenConfigurationValueText,
      LinearLayout datesLayout, FloatingActionButton fabAddInvitees,
      FloatingActionButton fabAddSpot, ConstraintLayout inviteesLayout, TextView inviteesTitle,
      NestedScrollView nestedScrollView, TextInputLayout notesInput, LinearLayout notesView,
      PaymentViewBinding paymentView, ComposeView rangeDateLayout,
      RecyclerWithLoaderView recyclerInvitees, TextInputLayout selectDateInput,
      TextInputEditText selectDateText, TextView selectSpotName, TextInputLayout selectTimeInput,
      TextInputEditText selectTimeText, MaterialCardView selectedSpotViewCard,
      TextView spotTagsText, CheckBox termsConditionsCheckView, TextInputLayout titleInput,
      LinearLayout titleView, RayToolbar toolbar, TextView workspacesLabelText,
      ConstraintLayout workspacesLayout) {
    // The parameters follow field-name order with uppercase letters sorting before lowercase.
    // Arguments match by position only, so same-typed neighbours such as fabAddInvitees and
    // fabAddSpot, or addInvitees and addSpotText, could be swapped without a compile error.
    super(_bindingComponent, _root, _localFieldCount);
    this.addInvitees = addInvitees;
    this.addSpotText = addSpotText;
    this.bookContentLayout = bookContentLayout;
    this.bookingRulesView = bookingRulesView;
    this.changeSpotBtn = changeSpotBtn;
    this.chosenConfiguration = chosenConfiguration;
    this.chosenConfigurationValueText = chosenConfigurationValueText;
    this.datesLayout = datesLayout;
    this.fabAddInvitees = fabAddInvitees;
    this.fabAddSpot = fabAddSpot;
    this.inviteesLayout = inviteesLayout;
    this.inviteesTitle = inviteesTitle;
    this.nestedScrollView = nestedScrollView;
    this.notesInput = notesInput;
    this.notesView = notesView;
    this.paymentView = paymentView;
    this.rangeDateLayout = rangeDateLayout;
    this.recyclerInvitees = recyclerInvitees;
    this.selectDateInput = selectDateInput;
    this.selectDateText = selectDateText;
    this.selectSpotName = selectSpotName;
    this.selectTimeInput = selectTimeInput;
    this.selectTimeText = selectTimeText;
    this.selectedSpotViewCard = selectedSpotViewCard;
    this.spotTagsText = spotTagsText;
    this.termsConditionsCheckView = termsConditionsCheckView;
    this.titleInput = titleInput;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.workspacesLabelText = workspacesLabelText;
    this.workspacesLayout = workspacesLayout;
  }

  public abstract void setViewModel(@Nullable BookViewModel viewModel);

  @Nullable
  public BookViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCoworkingBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoworkingBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if not null, supplies layout parameters, and when attachToRoot is true it also becomes
    // the parent of the inflated form.
    return ViewDataBinding.<FragmentCoworkingBookBinding>inflateInternal(inflater, R.layout.fragment_coworking_book, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoworkingBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoworkingBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<FragmentCoworkingBookBinding>inflateInternal(inflater, R.layout.fragment_coworking_book, null, false, component);
  }

  public static FragmentCoworkingBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoworkingBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an already inflated fragment_coworking_book
    // layout.
    return (FragmentCoworkingBookBinding)bind(component, view, R.layout.fragment_coworking_book);
  }
}
