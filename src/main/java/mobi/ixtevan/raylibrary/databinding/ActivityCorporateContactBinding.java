/*
 * Gives typed access to every view of the corporate-contact screen that has an id. inflate creates
 * the layout, bind looks up each child view by id in a fixed order, and the private constructor
 * stores the results in final fields that are never reassigned. A binding exists only once every
 * required view was found; otherwise bind throws before any object is created. getRoot returns the
 * top-level LinearLayout that holds them all.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

/**
 * View binding for R.layout.activity_corporate_contact: a directory contact's header (photo, name,
 * position, company, sector, bio) and its e-mail, phone and tag lists, each with a "not
 * available" label.
 */
public final class ActivityCorporateContactBinding implements ViewBinding {
  /**
   * Same view that bind was given, cast to LinearLayout; a layout whose root is another type makes
   * bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FFTextView contactBio;

  @NonNull
  public final FFTextView contactCompany;

  @NonNull
  public final RoundedImageView contactImage;

  @NonNull
  public final FFTextView contactPosition;

  @NonNull
  public final FFTextView contactSector;

  @NonNull
  public final FFTextView emailNA;

  @NonNull
  public final FFTextView phoneNA;

  /**
   * This class only holds the three lists; it sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView recyclerViewEmails;

  @NonNull
  public final RecyclerView recyclerViewPhones;

  @NonNull
  public final RecyclerView recyclerViewTags;

  @NonNull
  public final FFTextView tagsNA;

  @NonNull
  public final FFTextView textViewContactName;

  @NonNull
  public final RayToolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityCorporateContactBinding(@NonNull LinearLayout rootView, @NonNull FFTextView contactBio, @NonNull FFTextView contactCompany, @NonNull RoundedImageView contactImage, @NonNull FFTextView contactPosition, @NonNull FFTextView contactSector, @NonNull FFTextView emailNA, @NonNull FFTextView phoneNA, @NonNull RecyclerView recyclerViewEmails, @NonNull RecyclerView recyclerViewPhones, @NonNull RecyclerView recyclerViewTags, @NonNull FFTextView tagsNA, @NonNull FFTextView textViewContactName, @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.contactBio = contactBio;
    this.contactCompany = contactCompany;
    this.contactImage = contactImage;
    this.contactPosition = contactPosition;
    this.contactSector = contactSector;
    this.emailNA = emailNA;
    this.phoneNA = phoneNA;
    this.recyclerViewEmails = recyclerViewEmails;
    this.recyclerViewPhones = recyclerViewPhones;
    this.recyclerViewTags = recyclerViewTags;
    this.tagsNA = tagsNA;
    this.textViewContactName = textViewContactName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorporateContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorporateContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root rather than the
    // parent, which bind needs; the root is then added by hand. With attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_corporate_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a LinearLayout containing all thirteen ids,
   * not only on views made by inflate.
   */
  @NonNull
  public static ActivityCorporateContactBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in this order and stop at the first absent view, so when several are missing
    // only the earliest, starting with contactBio, is named. findChildViewById searches the root's
    // descendants, not the root itself.
    missingId: {
      id = R.id.contactBio;
      FFTextView contactBio = ViewBindings.findChildViewById(rootView, id);
      if (contactBio == null) {
        break missingId;
      }

      id = R.id.contactCompany;
      FFTextView contactCompany = ViewBindings.findChildViewById(rootView, id);
      if (contactCompany == null) {
        break missingId;
      }

      id = R.id.contactImage;
      RoundedImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.contactPosition;
      FFTextView contactPosition = ViewBindings.findChildViewById(rootView, id);
      if (contactPosition == null) {
        break missingId;
      }

      id = R.id.contactSector;
      FFTextView contactSector = ViewBindings.findChildViewById(rootView, id);
      if (contactSector == null) {
        break missingId;
      }

      id = R.id.emailNA;
      FFTextView emailNA = ViewBindings.findChildViewById(rootView, id);
      if (emailNA == null) {
        break missingId;
      }

      id = R.id.phoneNA;
      FFTextView phoneNA = ViewBindings.findChildViewById(rootView, id);
      if (phoneNA == null) {
        break missingId;
      }

      id = R.id.recyclerView_emails;
      RecyclerView recyclerViewEmails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEmails == null) {
        break missingId;
      }

      id = R.id.recyclerView_phones;
      RecyclerView recyclerViewPhones = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhones == null) {
        break missingId;
      }

      id = R.id.recyclerView_tags;
      RecyclerView recyclerViewTags = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTags == null) {
        break missingId;
      }

      id = R.id.tagsNA;
      FFTextView tagsNA = ViewBindings.findChildViewById(rootView, id);
      if (tagsNA == null) {
        break missingId;
      }

      id = R.id.textView_contact_name;
      FFTextView textViewContactName = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ActivityCorporateContactBinding((LinearLayout) rootView, contactBio, contactCompany, contactImage, contactPosition, contactSector, emailNA, phoneNA, recyclerViewEmails, recyclerViewPhones, recyclerViewTags, tagsNA, textViewContactName, toolbar);
    }
    // getResourceName turns the int id into a readable package:id/name form; for example, an
    // absent toolbar yields a message ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
