/*
 * Binds the view_otp layout to typed fields. inflate turns the layout resource into a view tree,
 * bind looks up each child by id, and the private constructor stores the found views so callers
 * can reach them without their own lookups. Every one of the nine child views is required, and the
 * first one missing aborts binding with an exception that names its id. The root view must be a
 * ConstraintLayout.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;

/**
 * A view binding class for the view_otp.xml layout file.
 */
public final class ViewOtpBinding implements ViewBinding {

    public final EditText mainOtp;

    public final EditText otp1;

    public final EditText otp2;

    public final EditText otp3;

    public final EditText otp4;

    public final EditText otp5;

    public final EditText otp6;

    public final LinearLayout otps;

    private final ConstraintLayout rootView;

    public final TextView dashText;

    /**
     * Called only from bind, after all nine child lookups have succeeded, so no field is ever
     * null.
     */
    private ViewOtpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dashText, @NonNull EditText mainOtp, @NonNull EditText otp1, @NonNull EditText otp2, @NonNull EditText otp3, @NonNull EditText otp4, @NonNull EditText otp5, @NonNull EditText otp6, @NonNull LinearLayout otps) {
        this.rootView = rootView;
        this.dashText = dashText;
        this.mainOtp = mainOtp;
        this.otp1 = otp1;
        this.otp2 = otp2;
        this.otp3 = otp3;
        this.otp4 = otp4;
        this.otp5 = otp5;
        this.otp6 = otp6;
        this.otps = otps;
    }

    public static @NonNull ViewOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static @NonNull ViewOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflation always passes false, so a given parent only supplies layout params, and
        // attaching happens through the explicit addView below. Passing true for attachToRoot
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_otp, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ViewOtpBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labelled block, which skips the return and falls
        // through to the error path.
        missingId:
        {
            id = R.id.dash_text;
            // findChildViewById searches the views under rootView for the id and returns null when
            // none matches.
            TextView dashText = ViewBindings.findChildViewById(rootView, id);
            if (dashText == null) {
                break missingId;
            }
            // Lookups run in a fixed order. For example, if both main_otp and otp3 are missing, id
            // stops at main_otp and only that id is reported.
            id = R.id.main_otp;
            EditText mainOtp = ViewBindings.findChildViewById(rootView, id);
            if (mainOtp == null) {
                break missingId;
            }
            id = R.id.otp1;
            EditText otp1 = ViewBindings.findChildViewById(rootView, id);
            if (otp1 == null) {
                break missingId;
            }
            id = R.id.otp2;
            EditText otp2 = ViewBindings.findChildViewById(rootView, id);
            if (otp2 == null) {
                break missingId;
            }
            id = R.id.otp3;
            EditText otp3 = ViewBindings.findChildViewById(rootView, id);
            if (otp3 == null) {
                break missingId;
            }
            id = R.id.otp4;
            EditText otp4 = ViewBindings.findChildViewById(rootView, id);
            if (otp4 == null) {
                break missingId;
            }
            id = R.id.otp5;
            EditText otp5 = ViewBindings.findChildViewById(rootView, id);
            if (otp5 == null) {
                break missingId;
            }
            id = R.id.otp6;
            EditText otp6 = ViewBindings.findChildViewById(rootView, id);
            if (otp6 == null) {
                break missingId;
            }
            id = R.id.otps;
            LinearLayout otps = ViewBindings.findChildViewById(rootView, id);
            if (otps == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is any other view type.
            return new ViewOtpBinding((ConstraintLayout) rootView, dashText, mainOtp, otp1, otp2, otp3, otp4, otp5, otp6, otps);
        }
        // getResourceName turns the numeric id into its full resource name for the message. This
        // local may share the label's name because Java keeps labels and variables in separate
        // namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root stored at binding time, with no new lookup.
     */
    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }
}
