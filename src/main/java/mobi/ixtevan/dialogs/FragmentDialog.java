/*
 * Builds a fragment-hosted AlertDialog whose title, message, icon and neutral button are read from
 * the fragment's argument Bundle, so they are still there when the fragment is recreated. Each
 * builder records the content and writes it under the EXTRA_ keys, along with a type flag that
 * says whether the values are resource ids or literal strings. It then attaches the Bundle as the
 * fragment's arguments and can optionally show the fragment. onCreateDialog reads the arguments
 * back through getString, which honours the flag, and then lets subclasses add more through
 * chance. A neutral-button click reports the stored id to the host that the isCallerActivity flag
 * selects, and that host must implement Callback.
 */
package mobi.ixtevan.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

@SuppressWarnings("deprecation")
public class FragmentDialog extends DialogFragment {
    /**
     * Type flag stored under EXTRA_TYPE: TYPE_RES means the text extras are string resource ids,
     * and TYPE_STR means they are literal strings.
     */
    protected static final int TYPE_RES = 0;
    protected static final int TYPE_STR = 1;
    /**
     * Each key is prefixed with this class name so it cannot clash with other extras, and the
     * short suffix tells the keys apart.
     */
    protected static final String EXTRA_ID = FragmentDialog.class.getName() + "id";
    protected static final String EXTRA_TYPE = FragmentDialog.class.getName() + "p";
    protected static final String EXTRA_TITLE = FragmentDialog.class.getName() + "t";
    protected static final String EXTRA_CANCEL = FragmentDialog.class.getName() + "c";
    protected static final String EXTRA_MESSAGE = FragmentDialog.class.getName() + "m";
    protected static final String EXTRA_ICON = FragmentDialog.class.getName() + "i";
    protected static final String EXTRA_CALLER_IS_ACTIVITY = FragmentDialog.class.getName() + "b";


    /**
     * Resource-id builder, where -1 marks a field as unset and getString then yields null, so that
     * element is left out of the dialog.
     */
    @Deprecated
    public static class Builder {
        int title = -1;
        int cancel = -1;
        int message = -1;
        int icon = -1;
        int id;
        boolean isCallerActivity;

        /**
         * The id is passed back in every callback so one host can tell several dialogs apart, and
         * isCallerActivity picks the activity or the parent fragment as that host.
         */
        public Builder(boolean isCallerActivity, int id) {
            this.isCallerActivity = isCallerActivity;
            this.id = id;
        }

        public FragmentDialog.Builder setTitle(int title) {
            this.title = title;
            return this;
        }

        public FragmentDialog.Builder setCancel(int cancel) {
            this.cancel = cancel;
            return this;
        }

        public FragmentDialog.Builder setMessage(int message) {
            this.message = message;
            return this;
        }

        public FragmentDialog.Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public DialogFragment build() {
            // newInstance is the hook a subclass builder overrides, so it produces its own
            // fragment type while reusing this body.
            DialogFragment fragment = newInstance();

            fragment.setArguments(prepareBundle(new Bundle()));

            return fragment;
        }

        public DialogFragment buildAndShow(FragmentManager fragmentManager) {
            return buildAndShow(fragmentManager, null);
        }

        public DialogFragment buildAndShow(FragmentManager fragmentManager, String tag) {
            DialogFragment fragment = build();

            // A null tag is passed through from the one-argument overload.
            fragment.show(fragmentManager, tag);

            return fragment;
        }

        protected DialogFragment newInstance() {
            return new FragmentDialog();
        }

        /**
         * Every field is written, unset ones as -1, and subclass builders call this first and then
         * append their own keys.
         */
        protected Bundle prepareBundle(Bundle bundle) {
            bundle.putInt(EXTRA_TYPE, TYPE_RES);
            bundle.putInt(EXTRA_ID, id);
            bundle.putInt(EXTRA_TITLE, title);
            bundle.putInt(EXTRA_CANCEL, cancel);
            bundle.putInt(EXTRA_MESSAGE, message);
            bundle.putInt(EXTRA_ICON, icon);
            bundle.putBoolean(EXTRA_CALLER_IS_ACTIVITY, isCallerActivity);

            return bundle;
        }
    }

    /**
     * String builder, where text fields are literal strings and only the icon remains a resource
     * id with -1 as unset.
     */
    public static class BuilderString {
        boolean isCallerActivity;
        String title;
        String yes;
        String no;
        String cancel;
        String message;
        int id;
        int icon = -1;

        public BuilderString(boolean isCallerActivity, int id) {
            this.isCallerActivity = isCallerActivity;
            this.id = id;
        }

        public FragmentDialog.BuilderString setTitle(String title) {
            this.title = title;
            return this;
        }

        public FragmentDialog.BuilderString setYes(String yes) {
            this.yes = yes;
            return this;
        }

        public FragmentDialog.BuilderString setNo(String no) {
            this.no = no;
            return this;
        }

        public FragmentDialog.BuilderString setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public FragmentDialog.BuilderString setMessage(String message) {
            this.message = message;
            return this;
        }

        public FragmentDialog.BuilderString setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public DialogFragment build() {
            DialogFragment fragment = newInstance();

            fragment.setArguments(prepareBundle(new Bundle()));

            return fragment;
        }

        public DialogFragment buildAndShow(FragmentManager fragmentManager) {
            return buildAndShow(fragmentManager, null);
        }

        public DialogFragment buildAndShow(FragmentManager fragmentManager, String tag) {
            DialogFragment fragment = build();

            fragment.show(fragmentManager, tag);

            return fragment;
        }

        protected DialogFragment newInstance() {
            return new FragmentDialog();
        }

        protected Bundle prepareBundle(Bundle bundle) {
            bundle.putInt(EXTRA_TYPE, TYPE_STR);
            bundle.putInt(EXTRA_ID, id);
            // Null strings are still stored, so containsKey is true and getString returns that
            // null directly instead of trying a resource lookup.
            bundle.putString(EXTRA_TITLE, title);
            bundle.putString(EXTRA_CANCEL, cancel);
            bundle.putString(EXTRA_MESSAGE, message);
            bundle.putInt(EXTRA_ICON, icon);
            bundle.putBoolean(EXTRA_CALLER_IS_ACTIVITY, isCallerActivity);

            return bundle;
        }
    }

    /**
     * Resolves a text extra in one of two ways: with TYPE_STR it returns the stored string, and
     * otherwise it treats the int as a resource id. For example, a title id from Builder resolves
     * to its text, while an unset cancel of -1 gives null. Any exception, such as missing
     * arguments or an unknown id, is swallowed and also gives null.
     */
    protected String getString(String name) {
        try {
            if (getArguments().getInt(EXTRA_TYPE) == TYPE_STR && getArguments().containsKey(name))
                return getArguments().getString(name);
            if (getArguments().getInt(name) != -1)
                return getString(getArguments().getInt(name));

        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        int icon = getArguments().getInt(EXTRA_ICON);

        // The hosting activity serves as the dialog's context.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View customView = getCustomView();

        // -1 means no icon was set.
        if (icon != -1)
            builder.setIcon(icon);

        String title = getString(EXTRA_TITLE);
        String cancel = getString(EXTRA_CANCEL);
        String message = getString(EXTRA_MESSAGE);

        if (customView != null)
            builder.setView(customView);

        if (title != null)
            builder.setTitle(title);

        if (message != null)
            builder.setMessage(message);

        // A neutral button appears only when the cancel text resolved to non-null.
        if (cancel != null)
            builder.setNeutralButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onNeutral();
                }
            });

        // The hook runs last, so anything a subclass adds is applied on top of the base content.
        chance(builder);

        return builder.create();
    }

    /**
     * @return true if the callback is implemented by the activity, false if by the parent fragment
     */
    protected boolean isCallerActivity() {
        return getArguments().getBoolean(EXTRA_CALLER_IS_ACTIVITY);
    }

    protected View getCustomView() {
        return null;
    }

    protected void onNeutral() {
        // The chosen host must implement Callback, or the cast throws. The parent-fragment branch
        // also needs the dialog to have been shown as a child fragment so that getParentFragment
        // is not null.
        if (getArguments().getBoolean(EXTRA_CALLER_IS_ACTIVITY)) {
            ((FragmentDialog.Callback) getActivity()).onCancel(getArguments().getInt(EXTRA_ID));
        } else {
            ((FragmentDialog.Callback) getParentFragment()).onCancel(getArguments().getInt(EXTRA_ID));
        }
    }

    /**
     * The default does nothing, and subclasses override it to add buttons or other builder
     * settings.
     */
    protected void chance(AlertDialog.Builder builder) {
        // override and change if needed
    }

    /**
     * Implemented by the host that receives the neutral-button click with the dialog id.
     */
    public interface Callback {
        void onCancel(int id);
    }
}
