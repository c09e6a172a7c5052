/*
 * Binds the report layout: inflate builds the tree and hands it to bind. bind looks up the
 * toolbar, the progress bar, the scrolling content, the title, the reasons radio group, the
 * free-text container, its edit text and the report button, then wraps them with the LinearLayout
 * root. The eight lookups run in the order written and stop at the first view not found, which is
 * reported by resource name in a NullPointerException, so every public field is non-null once a
 * binding exists.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * Report a post or a comment: a list of reasons, or free text.
 */
public final class FragmentReportItemsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final android.widget.ProgressBar loader;

  @NonNull
  public final androidx.core.widget.NestedScrollView mainContainer;

  @NonNull
  public final android.widget.TextView reportTitle;

  @NonNull
  public final android.widget.RadioGroup reasonsContainer;

  @NonNull
  public final android.widget.LinearLayout reasonEditTextContainer;

  @NonNull
  public final android.widget.EditText reasonEditText;

  @NonNull
  public final android.widget.Button buttonReport;

  private FragmentReportItemsBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull mobi.ixtevan.raylibrary.view.RayToolbar toolbar,
      @NonNull android.widget.ProgressBar loader,
      @NonNull androidx.core.widget.NestedScrollView mainContainer,
      @NonNull android.widget.TextView reportTitle,
      @NonNull android.widget.RadioGroup reasonsContainer,
      @NonNull android.widget.LinearLayout reasonEditTextContainer,
      @NonNull android.widget.EditText reasonEditText,
      @NonNull android.widget.Button buttonReport) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.loader = loader;
    this.mainContainer = mainContainer;
    this.reportTitle = reportTitle;
    this.reasonsContainer = reasonsContainer;
    this.reasonEditTextContainer = reasonEditTextContainer;
    this.reasonEditText = reasonEditText;
    this.buttonReport = buttonReport;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attach false: no layout params come from a parent
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params. Attaching is done by the addView call
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_report_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportItemsBinding bind(@NonNull View rootView) {
    // Holds the id being searched for; because it is set before each lookup, a break leaves it
    // pointing at the missing view. Example: if the toolbar and loader are found but
    // main_container is not, the message names main_container.
    int id;
    missingId: {
      id = R.id.toolbar;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root view itself.
      mobi.ixtevan.raylibrary.view.RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.loader;
      android.widget.ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.main_container;
      androidx.core.widget.NestedScrollView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.report_title;
      android.widget.TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.reasons_container;
      android.widget.RadioGroup reasonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reasonsContainer == null) {
        break missingId;
      }

      id = R.id.reason_edit_text_container;
      android.widget.LinearLayout reasonEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (reasonEditTextContainer == null) {
        break missingId;
      }

      id = R.id.reason_edit_text;
      android.widget.EditText reasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (reasonEditText == null) {
        break missingId;
      }

      id = R.id.button_report;
      android.widget.Button buttonReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonReport == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentReportItemsBinding((android.widget.LinearLayout) rootView, toolbar, loader, mainContainer, reportTitle, reasonsContainer, reasonEditTextContainer, reasonEditText, buttonReport);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
