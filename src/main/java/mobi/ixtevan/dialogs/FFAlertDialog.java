/*
 * Places the platform AlertDialog behind a builder. create() only builds the dialog with the
 * context the builder holds, so any content must be set on the dialog it returns.
 */
package mobi.ixtevan.dialogs;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The framework's message dialog: a platform alert dialog with a title, a message and up to
 * three buttons, made through FFAlertDialog.Builder.
 */
public class FFAlertDialog extends AlertDialog {

    /**
     * The constructor is protected, so code outside the package gets a dialog through Builder or a
     * subclass.
     */
    protected FFAlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public FFAlertDialog create() {
            return new FFAlertDialog(context);
        }
    }
}
