/*
 * Confirmation screen shown after a due payment. It reads the amount and currency extras and shows
 * the amount formatted through prefs, prefixed with the currency. It also sets the update-dues
 * flag in prefs each time its views are built. The close image plays a slide-down animation pair
 * and finishes the screen.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.rayui.FFTextView;

public class DuePaymentSuccess extends RayBaseActivity {

    private String duePaymentAmount;
    private String duePaymentCurrency;

    private AppCompatImageView closeImageView;
    private FFTextView amountTextView;

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_due_settled;
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        duePaymentAmount = getIntent().getStringExtra("AMOUNT");
        duePaymentCurrency = getIntent().getStringExtra("CURRENCY");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        // The flag is written during view setup, so it is set whenever this screen is shown, for
        // other code that reads it.
        S.prefs.setUpdateDues(true);

        closeImageView = findViewById(R.id.imageView_ex);
        amountTextView = findViewById(R.id.textView_amount_of_text_has_been_settled);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // AMOUNT must be a numeric string, because Double.parseDouble throws on null or unparsable
        // text and nothing here catches it.
        double amount = Double.parseDouble(duePaymentAmount);
        String money = S.prefs.getFormatterPrice(duePaymentCurrency, amount);
        // The currency code plus a space goes before the formatted value. For example, "USD" with
        // a formatter result of "12.50" gives "USD 12.50".
        String formattedAmount = duePaymentCurrency + " " + money;
        amountTextView.setText(getString(R.string.an_amount_of_v1_has_been_deducted_from_your_card, formattedAmount));

        closeImageView.setOnClickListener(v -> {
            overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
            finish();
        });
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }
}
