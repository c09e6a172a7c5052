/*
 * Extends the base dialog with positive and negative buttons whose labels travel in the same
 * argument Bundle under two extra keys. Its builders reuse the parent builders' flow: they
 * override newInstance so this fragment class is created, and they override prepareBundle so the
 * yes/no labels are appended after the base keys. When the dialog is built, chance adds each
 * button whose label resolves. A click reports the stored id through onYes or onNo to the host
 * chosen by the isCallerActivity flag, and that host must implement this Callback.
 */
package mobi.ixtevan.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class FragmentYesNoDialog extends FragmentDialog {
    /**
     * These keys are prefixed with this class name, so they differ from the base class keys.
     */
    protected static final String EXTRA_YES = FragmentYesNoDialog.class.getName() + "y";
    protected static final String EXTRA_NO = FragmentYesNoDialog.class.getName() + "n";

    @Deprecated
    public static class Builder extends FragmentDialog.Builder {
        /**
         * -1 leaves the label unset, so getString returns null and that button is omitted.
         */
        int yes = -1;
        int no = -1;
        boolean isCallerActivity;

        public Builder(boolean isCallerActivity, int id) {
            super(isCallerActivity, id);
        }

        public FragmentYesNoDialog.Builder setYes(int yes) {
            this.yes = yes;
            return this;
        }

        public FragmentYesNoDialog.Builder setNo(int no) {
            this.no = no;
            return this;
        }

        @Override
        protected DialogFragment newInstance() {
            return new FragmentYesNoDialog();
        }

        @Override
        protected Bundle prepareBundle(Bundle bundle) {
            // Calling super first writes TYPE_RES, and getString needs that flag to treat these
            // ints as resource ids.
            super.prepareBundle(bundle);
            bundle.putInt(EXTRA_YES, yes);
            bundle.putInt(EXTRA_NO, no);

            return bundle;
        }
    }

    public static class BuilderString extends FragmentDialog.BuilderString {
        /**
         * These fields hide the parent's fields of the same names, and the overriding setters and
         * prepareBundle here use only these.
         */
        String yes;
        String no;

        public BuilderString(boolean isCallerActivity, int id) {
            super(isCallerActivity, id);
        }

        @Override
        public FragmentYesNoDialog.BuilderString setYes(String yes) {
            this.yes = yes;
            return this;
        }

        @Override
        public FragmentYesNoDialog.BuilderString setNo(String no) {
            this.no = no;
            return this;
        }

        @Override
        protected DialogFragment newInstance() {
            return new FragmentYesNoDialog();
        }

        @Override
        protected Bundle prepareBundle(Bundle bundle) {
            super.prepareBundle(bundle);
            // A null label is still stored, so getString returns null and that button is omitted.
            bundle.putString(EXTRA_YES, yes);
            bundle.putString(EXTRA_NO, no);

            return bundle;
        }
    }

    @Override
    protected void chance(AlertDialog.Builder builder) {
        // Keeps whatever the parent hook does before the buttons are added.
        super.chance(builder);

        final String yes = getString(EXTRA_YES);
        final String no = getString(EXTRA_NO);

        if (yes != null)
            builder.setPositiveButton(yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The call goes through FragmentYesNoDialog.this, so a subclass override of
                    // onYes is the one that runs.
                    FragmentYesNoDialog.this.onYes();
                }
            });

        if (no != null)
            builder.setNegativeButton(no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    FragmentYesNoDialog.this.onNo();
                }
            });
    }

    protected void onYes() {
        // The same host rules as onNeutral apply: the selected host must implement this Callback.
        if (getArguments().getBoolean(EXTRA_CALLER_IS_ACTIVITY)) {
            ((Callback) getActivity()).onYes(getArguments().getInt(EXTRA_ID));
        } else {
            ((Callback) getParentFragment()).onYes(getArguments().getInt(EXTRA_ID));
        }
    }

    protected void onNo() {
        if (getArguments().getBoolean(EXTRA_CALLER_IS_ACTIVITY)) {
            ((Callback) getActivity()).onNo(getArguments().getInt(EXTRA_ID));
        } else {
            ((Callback) getParentFragment()).onNo(getArguments().getInt(EXTRA_ID));
        }
    }

    @Override
    protected boolean isCallerActivity() {
        return getArguments().getBoolean(EXTRA_CALLER_IS_ACTIVITY);
    }

    /**
     * Extends the base callback, so the host also receives onCancel from the neutral button.
     */
    public interface Callback extends FragmentDialog.Callback {
        void onYes(int id);

        void onNo(int id);
    }
}
