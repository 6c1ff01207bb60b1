/*
 * Turns drags on a circular seek bar into changes of the keyboard's minute value, treating one
 * turn as 60 minutes so the total can pass whole hours in either direction. It recolours the bar
 * to show whether the total lies within 0 to maxMinutes. When a drag ends below zero, the bar and
 * the value snap back to zero.
 */
package au.gov.welsarix.elvinor.common.views.keyboard;

import au.gov.welsarix.elvinor.common.views.CircularSeekBar;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
public class HoursKeyboard$1 implements CircularSeekBar.OnCircularSeekBarChangeListener {

    public HoursKeyboard keyboard;

    @Override
    public void onProgressChanged(final CircularSeekBar circularSeekBar, final int progress, final boolean fromUser, final boolean clockwise) {
        if (fromUser) {

            int progressChange = progress - keyboard.lastProgress;

            if (progressChange == 0) {
                return;
            }

            // Bridges the wrap at the top of the circle. Going from 55 to 5 clockwise gives a
            // change of -50 plus 60, adding 10. Going from 5 to 55 counter-clockwise gives 50
            // minus 60, subtracting 10.
            if (progressChange < 0) {
                keyboard.value += clockwise ? progressChange + 60 : progressChange;
            } else {
                keyboard.value += clockwise ? progressChange : progressChange - 60;
            }

            keyboard.lastProgress = progress;
            // Out-of-range totals colour both the circle and the pointer with negativeColor.
            if (keyboard.value >= 0 && keyboard.value <= keyboard.maxMinutes) {
                keyboard.updateColors(keyboard.positiveColor, keyboard.circleColor);
            } else {
                keyboard.updateColors(keyboard.negativeColor, keyboard.negativeColor);
            }

            keyboard.updatePreview();
        }
    }

    @Override
    public void onStartTrackingTouch(final CircularSeekBar circularSeekBar) {

    }

    @Override
    public void onStopTrackingTouch(final CircularSeekBar circularSeekBar) {
        Logger.tag("HoursKB").debug("onStopTrackingTouch");
        if (keyboard.value < 0) {
            // Negative hours are not allowed so move the seek bar to 0
            circularSeekBar.setProgress(0);
            keyboard.lastProgress = 0;
            keyboard.setValue(0);
            keyboard.updateColors(keyboard.positiveColor, keyboard.circleColor);
        }
    }
}
