/*
 * Reformats an EditText as US-dollar currency while the user types. onTextChanged strips the
 * existing symbols, commas and dots, rebuilds a decimal from the remaining digits, and writes the
 * result back with the cursor at the end. setText fires the watcher again. Because reformatPending
 * is cleared before the write, that nested call returns early, and afterTextChanged re-arms the
 * flag and notifies the listener.
 */
package app.ui.currency;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyTextWatcher implements TextWatcher {

    public static final NumberFormat CURRENCY_FORMAT = NumberFormat.getCurrencyInstance(Locale.US);
    public static final String ZERO_TEXT = CURRENCY_FORMAT.format(0);

    public final boolean wholeDollars;
    public final EditText editText;
    public final AfterChangeCallback listener;

    public boolean reformatPending = true;

    public CurrencyTextWatcher(EditText editText, boolean wholeDollars, AfterChangeCallback listener) {
        this.editText = editText;
        this.wholeDollars = wholeDollars;
        this.listener = listener;
    }

    public final double parseAmount(String decimalText) {
        return Double.valueOf(toDecimalString(decimalText));
    }

    public void afterTextChanged(Editable s) {
        reformatPending = true;
        if (listener != null) listener.call();
    }

    /**
     * Example in cents mode: typing 5 after "$12.34" gives "$12.345", which becomes "12345", then
     * "123.45", then "$123.45". "$0.053" loses its leading zeros and becomes "53", which gives
     * "$0.53". Only $, commas and dots are removed, so any other non-digit reaches Double.valueOf
     * and throws NumberFormatException.
     */
    public final String formatAmount(CharSequence text) {
        if (TextUtils.isEmpty(text)) return ZERO_TEXT;
        // Extract decimal, remove current formatting, remove leading zeros.
        String decimal = stripFraction(text.toString())
                .replaceAll("[$,\\.]", "")
                .replaceAll("^0+", "");
        if (TextUtils.isEmpty(decimal)) return ZERO_TEXT;
        return CURRENCY_FORMAT.format(parseAmount(decimal));
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * The last two digits become cents: "5" gives "0.05", "53" gives "0.53" and "12345" gives
     * "123.45". Empty text never arrives here because formatAmount returns early.
     */
    public final String toDecimalString(String text) {
        if (wholeDollars) return String.format("%s", text); // nothing to do
        if (text.length() == 1) return String.format("0.0%s", text);
        if (text.length() == 2) return String.format("0.%s", text);
        return String.format("%s.%s", text.substring(0, text.length() - 2), text.substring(text.length() - 2));
    }

    public final String stripFraction(String decimal) {
        if (!wholeDollars) return decimal;
        int pos = decimal.indexOf(".");
        if (pos < 0) return decimal;
        return decimal.substring(0, pos);
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the field leaves it empty instead of showing ZERO_TEXT. In whole-dollar mode,
        // typing 5 after "$12" gives "$125.00" from formatAmount, and stripFraction cuts that to
        // "$125".
        if (!reformatPending || TextUtils.isEmpty(s)) return;
        reformatPending = false;
        String amount = formatAmount(s);
        String newValue = stripFraction(amount);
        editText.setText(newValue);
        if (newValue != null) {
            editText.setSelection(newValue.length());
        }
    }

    public interface AfterChangeCallback {
        void call();
    }
}
