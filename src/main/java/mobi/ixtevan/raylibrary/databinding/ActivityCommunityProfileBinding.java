/*
 * Gives typed, non-null references to the views of the activity_community_profile layout so
 * callers can reach them without their own id lookups. Either inflate overload builds the tree and
 * passes its root to bind. bind finds each required child by id, stops at the first one absent,
 * and otherwise feeds them all to the private constructor. The toolbar child is kept as its own
 * RayToolbarBinding rather than as a raw view.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.HeaderImageView;
import mobi.ixtevan.rayui.FFTextView;

public final class ActivityCommunityProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabContact;

  @NonNull
  public final HeaderImageView imageViewHeader;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final FFTextView textViewDescription;

  @NonNull
  public final FFTextView textViewLocation;

  @NonNull
  public final FFTextView textViewPhone;

  @NonNull
  public final FFTextView textViewTitle;

  @NonNull
  public final FFTextView textViewWeb;

  @NonNull
  public final RayToolbarBinding toolbar;

  private ActivityCommunityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabContact, @NonNull HeaderImageView imageViewHeader,
      @NonNull ScrollView scrollview, @NonNull FFTextView textViewDescription,
      @NonNull FFTextView textViewLocation, @NonNull FFTextView textViewPhone,
      @NonNull FFTextView textViewTitle, @NonNull FFTextView textViewWeb,
      @NonNull RayToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fabContact = fabContact;
    this.imageViewHeader = imageViewHeader;
    this.scrollview = scrollview;
    this.textViewDescription = textViewDescription;
    this.textViewLocation = textViewLocation;
    this.textViewPhone = textViewPhone;
    this.textViewTitle = textViewTitle;
    this.textViewWeb = textViewWeb;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so this returns the inflated root rather than the parent, while passing
    // parent still lets its layout params apply. Attaching, when asked, happens through addView
    // below.
    View root = inflater.inflate(R.layout.activity_community_profile, parent, false);
    // A true flag needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityProfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order. If both textView_phone and toolbar were absent, id would still
    // hold textView_phone's id when the break fires, so only that one is reported.
    missingId: {
      id = R.id.fabContact;
      // findChildViewById searches below rootView and returns null when no descendant has the id.
      // The result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead.
      FloatingActionButton fabContact = ViewBindings.findChildViewById(rootView, id);
      if (fabContact == null) {
        break missingId;
      }

      id = R.id.imageView_header;
      HeaderImageView imageViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeader == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.textView_description;
      FFTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textView_location;
      FFTextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textView_phone;
      FFTextView textViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone == null) {
        break missingId;
      }

      id = R.id.textView_title;
      FFTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textView_web;
      FFTextView textViewWeb = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar layout is bound from the view found above.
      RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

      // The layout's root element must be a ConstraintLayout; any other type throws
      // ClassCastException here even after every child was found.
      return new ActivityCommunityProfileBinding((ConstraintLayout) rootView, fabContact,
          imageViewHeader, scrollview, textViewDescription, textViewLocation, textViewPhone,
          textViewTitle, textViewWeb, binding_toolbar);
    }
    // Only reached by a break, so id names the missing view; getResourceName turns it into text
    // like package:id/textView_web for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
