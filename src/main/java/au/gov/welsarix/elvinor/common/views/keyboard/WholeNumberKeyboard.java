/*
 * Input handler for entering a whole number as a digit string, limited to maxLength digits and to
 * Integer.MAX_VALUE. Type 0 stores value as an integer, stripping leading zeros, while other types
 * keep the digits as typed. Each accepted key or deletion goes through setFormattedValue, which
 * can reparse and reformat the text with formatter and reports the result to the text-change
 * listener. Enter passes the raw digits to the done listener.
 */
package au.gov.welsarix.elvinor.common.views.keyboard;

import android.inputmethodservice.KeyboardView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import java.text.DecimalFormat;
import java.text.ParseException;

public class WholeNumberKeyboard extends LinearLayout implements KeyboardView.OnKeyboardActionListener {

    /**
     * 0 selects integer handling; any other value keeps the digits as typed.
     */
    public int type;

    public interface OnDoneListener {
        void onDone(CharSequence text);
    }

    public interface OnTextChangeListener {
        void onTextChanged(String text);
    }

    public OnTextChangeListener textChangeListener;
    public OnDoneListener doneListener;
    public String value = "";
    public String formattedValue = "";
    public DecimalFormat formatter;
    /**
     * The longest digit string accepted from keys. At 0, every digit key is refused.
     */
    public int maxLength;

    protected WholeNumberKeyboard() {
        super(null);
    }

    @Override
    public void onKey(final int primaryCode, final int[] keyCodes) {
        handleKey(primaryCode);
    }

    public final void handleKey(final int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DEL:
                if (value.length() > 0) {
                    // Deleting from "120" leaves "12". An emptied value sends empty text, which
                    // setFormattedValue shows as "0" in integer mode.
                    value = value.substring(0, value.length() - 1);

                    boolean empty = TextUtils.isEmpty(value);

                    if (empty) {
                        value = "";
                    }

                    String formattedValue;
                    if (!empty) {
                        if (isIntType()) {
                            formattedValue = "" + Integer.parseInt(value);
                        } else {
                            formattedValue = value;
                        }
                    } else {
                        formattedValue = "";
                    }
                    setFormattedValue(formattedValue);
                }
                break;
            case KeyEvent.KEYCODE_ENTER:
                if (doneListener != null) {
                    // Passes value, the unformatted digits, not formattedValue.
                    doneListener.onDone(value);
                }
                break;
            default:
                final char key = (char) keyCode;

                Logger.tag("WholeNumberKB").debug("Value : %3$s, Value Length : %1$s, Max Length : %2$s",
                        value.length(),
                        maxLength,
                        value);
                // maxLength counts the digits in value, before any formatting.
                if (value.length() >= maxLength) {
                    return;
                }

                // For example, "214748364" plus '8' makes 2147483648, which is above
                // Integer.MAX_VALUE, so the key is ignored.
                if (isOutOfRange(value + key)) {
                    return;
                }

                value += key;

                // Strips a leading zero: "0" followed by '7' gives "7".
                if (isIntType()) {
                    value = "" + Integer.parseInt(value);
                }

                setFormattedValue(value);
        }
    }

    // Type 0 treats the input as an integer
    public final boolean isIntType() {
        return type == 0;
    }

    /**
     * Expects digits only, and treats empty text as in range.
     */
    public final boolean isOutOfRange(final String text) {

        if (TextUtils.isEmpty(text)) {
            return false;
        }

        return Long.parseLong(text) > Integer.MAX_VALUE;

    }

    public String getFormattedValue() {
        return formattedValue;
    }

    public String getValue() {
        return value;
    }

    public void setFormattedValue(String text) {

        // With a formatter, text such as "1,234" is read back as "1234" when grouping is on. Text
        // the formatter cannot read, including empty text, is logged and used unchanged.
        if (text != null && formatter != null) {
            try {
                text = "" + formatter.parse(text).intValue();
            } catch (ParseException e) {
                Logger.tag("WholeNumberKB").error(e, "Failed to parse " + text);
            }
        }

        boolean isEmpty = TextUtils.isEmpty(text);

        // Text above Integer.MAX_VALUE is dropped, with no change of state and no notification.
        if(isOutOfRange(text)) {
            return;
        }

        // Text seeds value only while value is empty, so text set before any typing also becomes
        // the starting digits.
        if (TextUtils.isEmpty(value) && !isEmpty) {
            if (isIntType()) {
                value = "" + Integer.parseInt(text);
            } else {
                value = text;
            }
        }

        if (isEmpty) {
            // Empty text shows as "0" in integer mode and stays empty otherwise.
            formattedValue = isIntType() ? "0" : "";
        } else {
            formattedValue = text;
        }

        // Reformats for display, for example 1234 as "1,234" with a grouping pattern. Only integer
        // mode is reformatted.
        if (formatter != null && isIntType()) {
            formattedValue = formatter.format(Integer.parseInt(formattedValue));
        }

        // The listener is the only output; nothing here draws the text.
        if (textChangeListener != null) {
            textChangeListener.onTextChanged(formattedValue);
        }
    }

    /**
     * Replaces the digits without formatting or notifying.
     */
    public void setValue(final String val) {
        value = val;
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    public void setOnDoneListener(OnDoneListener onDoneListener) {
        doneListener = onDoneListener;
    }

    public void setFormatter(final DecimalFormat decimalFormat) {
        this.formatter = decimalFormat;
    }

    public void setOnTextChangeListener(OnTextChangeListener changeListener) {
        this.textChangeListener = changeListener;
    }
}
