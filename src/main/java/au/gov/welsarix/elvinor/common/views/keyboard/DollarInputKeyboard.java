/*
 * On-screen keypad for entering a dollar amount as whole cents. Each digit key appends to value, a
 * string of cent digits, and refreshFormattedValue turns it into "$d.cc" text, which is shown in
 * the preview and passed to the text-change listener. Delete removes the last digit, and Enter
 * hands the shown text to the done listener. setFormattedValue also works in reverse: it derives
 * value from preset text when value is empty.
 */
package au.gov.welsarix.elvinor.common.views.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import au.gov.welsarix.elvinor.common.views.AutoResizeTextView;

import app.base.common.ui.res.IdResources;
import app.base.common.ui.res.LayoutIds;
import app.base.common.ui.res.ParallaxStyleables;
import app.base.common.ui.res.KeyboardLayouts;

public class DollarInputKeyboard extends LinearLayout implements KeyboardView.OnKeyboardActionListener {

    public AutoResizeTextView previewText;
    public KeyboardView keyboardView;
    public Keyboard keyboard;

    /**
     * Cent digits as typed, for example "1250" for $12.50. An empty string means zero.
     */
    public String value = "";
    public String formattedValue = "";

    public interface OnDoneListener {
        void onDone(CharSequence text);
    }

    public interface OnTextChangeListener {
        void onTextChanged(CharSequence text);
    }

    public OnTextChangeListener textChangeListener;
    public OnDoneListener doneListener;
    /**
     * Caps value at maxDigits - 2 digits, so 13 allows 11 cent digits. The maxDigits XML attribute
     * overrides it.
     */
    public int maxDigits = 13;

    public DollarInputKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DollarInputKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs, ParallaxStyleables.DollarInputKeyboard, defStyleAttr, 0);

            try {
                maxDigits = a.getInt(ParallaxStyleables.DollarInputKeyboard_maxDigits, 13);
            } finally {
                a.recycle();
            }
        }
    }

    public final void initView(final Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);

        // Inflates the layout into this view, then wires the keyboard view to report keys back
        // here, with key previews turned off.
        final View view = inflater.inflate(LayoutIds.dollarInputKeyboard, this, true);
        previewText = view.findViewById(IdResources.previewText);

        keyboardView = view.findViewById(IdResources.keyboardView);
        keyboard = new Keyboard(context, KeyboardLayouts.dollarKeyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
    }

    @Override
    public void onKey(final int primaryCode, final int[] keyCodes) {
        handleKey(primaryCode);
    }

    public final void handleKey(final int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DEL:
                if (value.length() > 0) {
                    value = value.substring(0, value.length() - 1);

                    if (TextUtils.isEmpty(value)) {
                        value = "";
                    }

                    refreshFormattedValue();
                }
                break;
            case KeyEvent.KEYCODE_ENTER:
                if(doneListener != null) {
                    // Hands over the shown "$..." text, not the raw cent digits.
                    doneListener.onDone(previewText.getText());
                }
                break;
            default:
                // Any other code is appended as the character with that code, for example 49
                // becomes '1'.
                final char key = (char) keyCode;

                // Typing 0 on an empty value is ignored, so typed digits never start with '0'.
                if (TextUtils.isEmpty(value) && key == '0') {
                    return;
                }

                // Rejects the key once value already holds maxDigits - 2 digits, which is 11 with
                // the default of 13.
                if (value.length() + 2 >= maxDigits) {
                    return;
                }

                value += key;
                refreshFormattedValue();
        }
    }

    public final void refreshFormattedValue() {
        String formattedValue;
        int len = value.length();
        // Pads to at least three digits: "" gives "$0.00", "5" gives "$0.05", "25" gives "$0.25"
        // and "1250" gives "$12.50".
        switch (len) {
            case 0:
                formattedValue = "$0.00";
                break;
            case 1:
                formattedValue = "$0.0" + value;
                break;
            case 2:
                formattedValue = "$0." + value;
                break;
            default:
                formattedValue = "$" + value.substring(0, len - 2) + "." + value.substring(len - 2);
                break;
        }

        setFormattedValue(formattedValue);
    }

    public String getFormattedValue() {
        return formattedValue;
    }

    public String getValue() {
        return value;
    }

    public void setFormattedValue(String text) {

        // Empty text falls back to the text built from value. That text is never empty, so this
        // recurses at most once.
        if (TextUtils.isEmpty(text)) {
            refreshFormattedValue();
            return;
        }

        // The listener runs before formattedValue is updated, so getFormattedValue called inside
        // it still returns the old text.
        if(textChangeListener != null) {
            textChangeListener.onTextChanged(text);
        }

        formattedValue = text;
        // The text seeds value only when no digits are held; "$0.00" leaves value empty.
        if (TextUtils.isEmpty(value)) {
            updateValueFromFormatted();
        }

        previewText.setText(text);
    }

    /**
     * Shows the stored text again without notifying the listener.
     */
    public void updateDisplay() {
        previewText.setText(formattedValue);
    }

    /**
     * Replaces the cent digits without touching the display or formattedValue.
     */
    public void setValue(final String cents) {
        value = cents;
    }

    public void updateValueFromFormatted() {
        if (TextUtils.isEmpty(formattedValue)) {
            return;
        }

        // Only "$" and "." are stripped, so the rest must be digits that fit in a long. Example:
        // "$12.50" -> 1250.
        long cents = Long.parseLong(formattedValue
                .replace("$", "")
                .replace(".", ""));
        // Zero becomes an empty value, which keeps value free of a leading '0' and formats as
        // "$0.00".
        if(cents > 0) {
            value = String.valueOf(cents);
        } else{
            value = "";
        }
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

    /**
     * Sets whether to show preview
     */
    public void setShowPreview(boolean showPreview) {
        if(previewText != null) {
            previewText.setVisibility(showPreview ? VISIBLE : GONE);
        }
    }

    public void setOnTextChangeListener(OnTextChangeListener changeListener) {
        this.textChangeListener = changeListener;
    }
}
