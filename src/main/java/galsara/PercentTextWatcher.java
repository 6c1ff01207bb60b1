/*
 * Keeps a bound EditText showing a whole-number percentage as the user types: every % is removed,
 * leading zeros are dropped, a single % is appended, and the cursor is placed just before it. The
 * reformatPending flag is cleared before setText and reset in afterTextChanged, so the written
 * text is not reformatted again.
 */
package galsara;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;

public class PercentTextWatcher implements TextWatcher {
    public static final DecimalFormat PERCENT_FORMAT = new DecimalFormat("#%");
    public static final String ZERO_PERCENT = PERCENT_FORMAT.format(0L);
    public final EditText editText;
    public boolean reformatPending = true;

    public PercentTextWatcher(final EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (reformatPending && !TextUtils.isEmpty(s)) {
            reformatPending = false;
            final String formatted = formatPercent(s);
            editText.setText(formatted);
            if (formatted != null) {
                // Length minus one keeps typing before the sign: in "50%" the cursor sits after
                // "50", so typing 5 gives "505%".
                editText.setSelection(formatted.length() - 1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        reformatPending = true;
    }

    public final String formatPercent(final CharSequence raw) {
        if (TextUtils.isEmpty(raw)) {
            return ZERO_PERCENT;
        }

        String unformatted = raw.toString().replaceAll("%", "");
        // Strip out preceding zeros.
        unformatted = unformatted.replaceAll("^0+", "");
        // Input of only zeros, such as "00%", ends up empty here and shows as ZERO_PERCENT.
        if (TextUtils.isEmpty(unformatted)) {
            return ZERO_PERCENT;
        }

        return String.format("%1$s%%", unformatted);
    }
}
