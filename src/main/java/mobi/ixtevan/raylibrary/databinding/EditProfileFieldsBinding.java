/*
 * Collects the fourteen views of the profile editing form from a LinearLayout inflated from
 * R.layout.edit_profile_fields: five FFEditText inputs, their FFTextView views, a gender
 * RadioGroup and its two RadioButtons. inflate creates that tree and passes it to bind. bind
 * resolves every view by id and builds the binding only when all are present; a missing one raises
 * a NullPointerException naming it. The fields are final and set once, so a binding stays tied to
 * the tree it was made from; inflating again yields a new tree and a new binding.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFEditText;
import mobi.ixtevan.rayui.FFTextView;

/**
 * View binding for R.layout.edit_profile_fields: the static profile fields (names, mobile,
 * e-mail, gender, professional title), each a label above its value.
 */
public final class EditProfileFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FFEditText editTextEmail;

  @NonNull
  public final FFEditText editTextFirstName;

  @NonNull
  public final FFEditText editTextLastName;

  @NonNull
  public final FFEditText editTextMobile;

  @NonNull
  public final FFEditText editTextProfessionalTitle;

  /**
   * Exposed alongside radioFemale and radioMale. Each of the three is found by its own id, and the
   * binding does not link them in any other way.
   */
  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final FFTextView textViewEmail;

  @NonNull
  public final FFTextView textViewFirstName;

  @NonNull
  public final FFTextView textViewGender;

  @NonNull
  public final FFTextView textViewLastName;

  @NonNull
  public final FFTextView textViewMobile;

  @NonNull
  public final FFTextView textViewProfessionalTitle;

  /**
   * Parameters follow the field order: the editText ids, then genderRadioGroup and the two radio
   * buttons, then the textView ids. bind passes its lookups in this same sequence.
   */
  private EditProfileFieldsBinding(@NonNull LinearLayout rootView, @NonNull FFEditText editTextEmail,
      @NonNull FFEditText editTextFirstName, @NonNull FFEditText editTextLastName,
      @NonNull FFEditText editTextMobile, @NonNull FFEditText editTextProfessionalTitle,
      @NonNull RadioGroup genderRadioGroup, @NonNull RadioButton radioFemale,
      @NonNull RadioButton radioMale, @NonNull FFTextView textViewEmail,
      @NonNull FFTextView textViewFirstName, @NonNull FFTextView textViewGender,
      @NonNull FFTextView textViewLastName, @NonNull FFTextView textViewMobile,
      @NonNull FFTextView textViewProfessionalTitle) {
    this.rootView = rootView;
    this.editTextEmail = editTextEmail;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextMobile = editTextMobile;
    this.editTextProfessionalTitle = editTextProfessionalTitle;
    this.genderRadioGroup = genderRadioGroup;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.textViewEmail = textViewEmail;
    this.textViewFirstName = textViewFirstName;
    this.textViewGender = textViewGender;
    this.textViewLastName = textViewLastName;
    this.textViewMobile = textViewMobile;
    this.textViewProfessionalTitle = textViewProfessionalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the form's LinearLayout that bind expects. When
    // attachToParent is true, the view is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.edit_profile_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileFieldsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in constructor-argument order. For example, if both radioMale and textView_email
    // are missing, radioMale is checked first and is the one reported.
    missingId: {
      id = R.id.editText_email;
      // findChildViewById searches under rootView. The assignment to the declared type is checked
      // at run time, so a view of another class under this id throws ClassCastException here
      // rather than reaching the null check.
      FFEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editText_first_name;
      FFEditText editTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.editText_last_name;
      FFEditText editTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.editText_mobile;
      FFEditText editTextMobile = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobile == null) {
        break missingId;
      }

      id = R.id.editText_professional_title;
      FFEditText editTextProfessionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextProfessionalTitle == null) {
        break missingId;
      }

      id = R.id.genderRadioGroup;
      RadioGroup genderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      // The radio buttons are looked up from rootView, not from genderRadioGroup, so nothing here
      // checks that they sit inside the group.
      id = R.id.radioFemale;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.textView_email;
      FFTextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.textView_first_name;
      FFTextView textViewFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstName == null) {
        break missingId;
      }

      id = R.id.textView_gender;
      FFTextView textViewGender = ViewBindings.findChildViewById(rootView, id);
      if (textViewGender == null) {
        break missingId;
      }

      id = R.id.textView_last_name;
      FFTextView textViewLastName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastName == null) {
        break missingId;
      }

      id = R.id.textView_mobile;
      FFTextView textViewMobile = ViewBindings.findChildViewById(rootView, id);
      if (textViewMobile == null) {
        break missingId;
      }

      id = R.id.textView_professional_title;
      FFTextView textViewProfessionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfessionalTitle == null) {
        break missingId;
      }

      // All fourteen views are non-null at this point; the cast requires the layout root to be a
      // LinearLayout.
      return new EditProfileFieldsBinding((LinearLayout) rootView, editTextEmail, editTextFirstName,
          editTextLastName, editTextMobile, editTextProfessionalTitle, genderRadioGroup,
          radioFemale, radioMale, textViewEmail, textViewFirstName, textViewGender,
          textViewLastName, textViewMobile, textViewProfessionalTitle);
    }
    // Turns the last id tried into its package:id/name form. For example, the name ends in
    // id/textView_mobile when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
