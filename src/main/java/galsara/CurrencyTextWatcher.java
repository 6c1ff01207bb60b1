/*
 * Keeps a bound EditText showing a US-dollar amount while the user types. Each edit is rebuilt
 * from its digits: dollar signs, commas, dots and leading zeros are dropped, the last two digits
 * become cents, and the result is formatted and written back with the cursor at the end. The
 * reformatPending flag is cleared before writing and set again in afterTextChanged, so the change
 * made by setText is not reformatted a second time.
 */
package galsara;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyTextWatcher implements TextWatcher {
    public static final NumberFormat CURRENCY_FORMAT = NumberFormat.getCurrencyInstance(Locale.US);
    public static final String ZERO_TEXT = CURRENCY_FORMAT.format(0L);
    public final EditText editText;
    /**
     * Guards against re-entry: it is cleared just before setText, whose own nested onTextChanged
     * then sees false and returns.
     */
    public boolean reformatPending = true;

    /**
     * True if we expect only whole dollar amounts.
     */
    public final boolean wholeNumbers;

    public CurrencyTextWatcher(final EditText editText) {
        this(editText, false);
    }

    public CurrencyTextWatcher(final EditText editText, final boolean wholeNumbers) {
        this.editText = editText;
        this.wholeNumbers = wholeNumbers;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (reformatPending && !TextUtils.isEmpty(s)) {
            reformatPending = false;
            // In whole-number mode the formatter's ".00" is removed here, so an amount of 1234
            // shows as "$1,234".
            final String formatted = stripFraction(formatAmount(s));
            editText.setText(formatted);
            if (formatted != null) {
                editText.setSelection(formatted.length());
            }
        }
    }

    public final String stripFraction(final String str) {
        if(!wholeNumbers) {
            // in this mode, all fractions are valid
            return str;
        }

        final int i = str.indexOf(".");
        if(i < 0) {
            return str;
        }
        return str.substring(0, i);
    }

    @Override
    public void afterTextChanged(Editable s) {
        reformatPending = true;
    }

    public final String formatAmount(final CharSequence raw) {
        if (TextUtils.isEmpty(raw)) {
            return ZERO_TEXT;
        }

        // Example with cents: typing 4 after "$1.23" gives "$1.234", which is stripped to "1234",
        // read as 12.34 and shown as "$12.34".
        String unformatted = stripFraction(raw.toString()).replaceAll("[$,\\.]", "");
        // Strip out preceding zeros.
        unformatted = unformatted.replaceAll("^0+", "");
        if (TextUtils.isEmpty(unformatted)) {
            return ZERO_TEXT;
        }

        return CURRENCY_FORMAT.format(parseAmount(unformatted));
    }

    public final double parseAmount(final String unformatted) {
        return Double.valueOf(toDecimalString(unformatted));
    }

    public final String toDecimalString(final String unformatted) {
        if (wholeNumbers) {
            // The digits are kept as they are; any fraction was already cut off in formatAmount,
            // so "$1,234" reaches here as "1234".
            return String.format("%s", unformatted);
        } else {
            // Fewer than three digits are padded so the value stays in cents: "5" becomes 0.05 and
            // "42" becomes 0.42.
            if (unformatted.length() == 1) {
                return String.format("0.0%s", unformatted);
            } else if (unformatted.length() == 2) {
                return String.format("0.%s", unformatted);

            } else {
                return String.format("%s.%s", unformatted.substring(0, unformatted.length() - 2), unformatted.substring(unformatted.length() - 2));
            }
        }
    }
}
