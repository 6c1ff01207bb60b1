/*
 * Hours-and-minutes entry control whose value is a count of minutes. A circular seek bar changes
 * the minutes within the hour, and one-hour buttons add or remove whole hours through the click
 * handlers shown alongside. updatePreview renders the value as styled "Hh  Mm" text in the preview
 * and notifies the text-change listener, while setValue sets the value from outside and moves the
 * seek bar to match. preview, seekBar and formatter must be set before any update runs.
 */
package au.gov.welsarix.elvinor.common.views.keyboard;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.gov.welsarix.elvinor.common.views.CircularSeekBar;

import app.base.common.ui.res.StyleIds;

import java.text.DecimalFormat;

public class HoursKeyboard extends LinearLayout {

    public TextView preview;
    public CharSequence formattedValue;
    public int maxMinutes;
    /**
     * Total minutes, for example 125 for 2h 5m. It may drop below zero or exceed maxMinutes during
     * a drag.
     */
    public int value;
    public CircularSeekBar seekBar;
    public OnDoneListener doneListener;
    public DecimalFormat formatter;
    /**
     * Seek bar position from the last drag event or setValue call, used to compute the next drag's
     * change.
     */
    public int lastProgress;
    public int positiveColor;
    public int negativeColor;
    public int circleColor;
    public OnTextChangeListener textChangeListener;

    public interface OnDoneListener {
        void onDone(int newValue);
    }

    public interface OnTextChangeListener {
        void onValueChanged(int newValue);
    }

    protected HoursKeyboard() {
        super(null);
    }

    public int getValue() {
        return value;
    }

    public CharSequence getFormattedValue() {
        return formattedValue;
    }

    public final void updateColors(final int pointerColor, final int circleColor) {
        // Skips every update when the circle already has the requested colour, so pointer colours
        // change only together with the circle colour.
        if (seekBar.getCircleColor() == circleColor) {
            return;
        }

        seekBar.setCircleColor(circleColor);
        seekBar.setCircleProgressColor(pointerColor);
        seekBar.setPointerColor(pointerColor);
        seekBar.setPointerHaloColor(pointerColor);
    }

    public final void updatePreview() {
        int hours, minutes;

        // Negative totals are shown as 0h 0m.
        if (value < 0) {
            hours = 0;
            minutes = 0;

        } else {
            hours = value / 60;
            minutes = value % 60;
        }

        String hoursText = formatter.format(hours);
        String minutesText = formatter.format(minutes);

        int hoursEnds = hoursText.length();
        int minutesEnds = minutesText.length();

        // Builds hours, 'h', two spaces, minutes, 'm'. If formatter gives "2" and "05" for 125
        // minutes, the text is "2h  05m".
        SpannableString value = new SpannableString(
                String.format("%1$sh  %2$sm",
                        hoursText,
                        minutesText)
        );

        // For "2h  05m" the spans are: number 0-1, unit 1-2, number 2-6 and unit 6-7.
        int prevEnds = hoursEnds;
        value.setSpan(
                new TextAppearanceSpan(getContext(), StyleIds.previewNumber),
                0,
                hoursEnds,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        hoursEnds++;
        value.setSpan(
                new TextAppearanceSpan(getContext(), StyleIds.previewUnit),
                prevEnds,
                hoursEnds,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        prevEnds = hoursEnds;
        // The +2 takes in the two spaces before the minutes, which are styled as part of the
        // number span.
        hoursEnds+= minutesEnds + 2;
        value.setSpan(
                new TextAppearanceSpan(getContext(), StyleIds.previewNumber),
                prevEnds,
                hoursEnds,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        prevEnds = hoursEnds;
        hoursEnds++;
        value.setSpan(
                new TextAppearanceSpan(getContext(), StyleIds.previewUnit),
                prevEnds,
                hoursEnds,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        setFormattedValue(TextUtils.concat(value));
    }

    public void setFormattedValue(CharSequence value) {
        // The listener gets the minute count, not the text, and is called before the preview
        // changes.
        if(textChangeListener != null) {
            textChangeListener.onValueChanged(this.value);
        }

        formattedValue = value;
        preview.setText(value);
    }

    public void setValue(final int minutes) {

        value = minutes;
        updatePreview();

        // The seek bar shows the minutes within the hour: 125 gives 5, and -70 gives remainder
        // -10, shown as 10.
        int remainder = value % 60;
        lastProgress = Math.abs(remainder);
        seekBar.setProgress(lastProgress);

        // Unlike during drags, only the sign decides the colours here, so a value above maxMinutes
        // keeps the normal colours.
        if (value < 0) {
            updateColors(negativeColor, negativeColor);
        } else {
            updateColors(positiveColor, circleColor);
        }
    }

    public void setMaxMinutes(final int max) {
        maxMinutes = max;
    }

    public int getMaxMinutes() {
        return maxMinutes;
    }

    public void setOnDoneListener(OnDoneListener listener) {
        doneListener = listener;
    }

    /**
     * Sets whether to show preview
     */
    public void setShowPreview(boolean showPreview) {
        if(preview != null) {
            preview.setVisibility(showPreview ? VISIBLE : GONE);
        }
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.textChangeListener = listener;
    }
}
