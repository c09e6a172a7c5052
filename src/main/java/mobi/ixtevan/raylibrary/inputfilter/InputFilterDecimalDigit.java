/*
 * Rebuilds the text the field would hold after an edit, then refuses the edit when that text has a
 * second separator or more digits after the first one than allowed. An Android InputFilter that
 * returns null keeps the edit, and one that returns an empty string drops the inserted text.
 */
package mobi.ixtevan.raylibrary.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

import java.text.DecimalFormatSymbols;

/**
 * Limits a number field to the given count of digits after the decimal separator of the default
 * locale (the one the app's price formatter writes); an edit that would add more is refused.
 */
public class InputFilterDecimalDigit implements InputFilter {
    private final int decimalDigits;

    public InputFilterDecimalDigit(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        char decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        int separator = result.indexOf(decimalSeparator);
        if (separator < 0) {
            return null;
        }
        // With decimalDigits 2, typing 5 after "12.34" gives "12.345". That is 6 - 2 - 1 = 3
        // digits after the separator, so the edit is refused.
        if (result.indexOf(decimalSeparator, separator + 1) >= 0
                || result.length() - separator - 1 > decimalDigits) {
            return "";
        }
        return null;
    }
}
