/*
 * Lets the user enter a partial payment for a due passed in as the "due" intent extra. The upper
 * limit is the due's remaining amount, or its full payment amount when the remaining amount is
 * null, zero or NaN. preGUI reads the due, GUI binds the views, and postGUI works out the limit,
 * pre-fills the field with it and wires the button. A valid entry opens DuesPaymentMethodActivity
 * with the typed amount, the currency and the due id, then finishes this screen; any other entry
 * shows a toast naming the allowed range.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Objects;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.inputfilter.InputFilterDecimalDigit;
import mobi.ixtevan.raylibrary.object.Dues;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFEditText;
import mobi.ixtevan.rayui.FFTextView;

public class PartialPaymentActivity extends RayBaseActivity {
    private FFButton nextButton;
    private FFEditText amountEditText;
    private FFTextView currencyTextView;
    private Dues currentDue;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        currentDue = (Dues) getIntent().getSerializableExtra("due");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        nextButton = findViewById(R.id.button_next);
        amountEditText = findViewById(R.id.editText_amount);
        currencyTextView = findViewById(R.id.textView_currency);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        double remainingAmount;

        // A remaining amount of exactly 0.0 counts as unset here, so a due with nothing recorded
        // as remaining is bounded by its full payment amount, which is stored as a string and
        // parsed.
        if (currentDue.getRemainingAmount() != null && currentDue.getRemainingAmount() != 0.0 && !currentDue.getRemainingAmount().isNaN()) {
            remainingAmount = currentDue.getRemainingAmount();
        } else {
            remainingAmount = Double.parseDouble(currentDue.getPaymentAmount());
        }
        // BigDecimal.valueOf(double) uses the double's shortest decimal form, so rounding UP to 2
        // places only raises a value with more than 2 decimals: 10.001 becomes 10.01. This rounded
        // value is the upper limit that input is checked against.
        double remainingAmount2Digits = BigDecimal.valueOf(remainingAmount).setScale(2, RoundingMode.UP).doubleValue();
        amountEditText.setFilters(new InputFilter[]{new InputFilterDecimalDigit(2)});
        // The field starts filled with the full rounded limit, so pressing next without editing
        // pays the whole remaining amount.
        amountEditText.setText(S.prefs.getFormatterPrice(currentDue.getPaymentCurrency(), remainingAmount2Digits));
        currencyTextView.setText(currentDue.getPaymentCurrency());

        nextButton.setOnClickListener(view -> {
            // An empty field makes the click do nothing: no toast and no navigation.
            if (!TextUtils.isEmpty(amountEditText.getText().toString())) {
                try {
                    // NumberFormat parses with the current app locale and stops at the first
                    // character it cannot use: in an English locale "12.5x" gives 12.5, while text
                    // that does not start with a number throws ParseException, which the catch
                    // below handles.
                    double amountInDouble = Objects.requireNonNull(NumberFormat.getInstance(LanguageHandler.getCurrentLocale()).parse(amountEditText.getText().toString())).doubleValue();
                    // Accepts 0 < amount <= limit. With a limit of 10.01, 10.01 passes, while 0,
                    // negative values and 10.02 all show the range toast.
                    if (!(amountInDouble <= remainingAmount2Digits && amountInDouble > 0.0)) {
                        Toast.makeText(mContext, getString(R.string.dues__between_0_and_v1_v2, String.valueOf(remainingAmount2Digits), currentDue.getPaymentCurrency()), Toast.LENGTH_LONG).show();
                    } else {
                        Intent i = new Intent(mContext, DuesPaymentMethodActivity.class);
                        // The amount is forwarded as the text the user typed, in its locale
                        // format, not as the parsed double.
                        i.putExtra("AMOUNT_DUE", amountEditText.getText().toString());
                        i.putExtra("CURRENCY", currentDue.getPaymentCurrency());
                        i.putExtra("DUE_ID", currentDue.getId());
                        startActivity(i);
                        finish();
                    }
                } catch (Exception e) {
                    // Any parse failure, including requireNonNull on a null parse result, shows
                    // the same range message as an out-of-range value.
                    Toast.makeText(mContext, getString(R.string.dues__between_0_and_v1_v2, String.valueOf(remainingAmount2Digits), currentDue.getPaymentCurrency()), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.pay_due), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_partial_payment;
    }
}
