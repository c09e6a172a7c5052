/*
 * Caches the toolbar, WebView and empty-text label of the HTML-text layout. inflate builds the
 * layout and passes its root to bind, which checks the three children in order and either returns
 * a new binding or throws naming the first id it could not find.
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
 * An HTML text under a titled toolbar.
 */
public final class FragmentDisplayHtmlTextBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final mobi.ixtevan.raylibrary.view.RayToolbar toolbar;

  @NonNull
  public final android.webkit.WebView htmlWebView;

  @NonNull
  public final android.widget.TextView emptyText;

  private FragmentDisplayHtmlTextBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull mobi.ixtevan.raylibrary.view.RayToolbar toolbar,
      @NonNull android.webkit.WebView htmlWebView,
      @NonNull android.widget.TextView emptyText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.htmlWebView = htmlWebView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayHtmlTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayHtmlTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params but nothing is attached here; the addView below attaches, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_display_html_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayHtmlTextBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run toolbar, then WebView, then empty text; at the first null, break leaves id
    // set to that view's id for the error message.
    missingId: {
      id = R.id.toolbar;
      mobi.ixtevan.raylibrary.view.RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.html_web_view;
      android.webkit.WebView htmlWebView = ViewBindings.findChildViewById(rootView, id);
      if (htmlWebView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      android.widget.TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; any other root fails this cast.
      return new FragmentDisplayHtmlTextBinding((android.widget.LinearLayout) rootView, toolbar, htmlWebView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an unchecked NullPointerException carrying the full resource
    // name, not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
