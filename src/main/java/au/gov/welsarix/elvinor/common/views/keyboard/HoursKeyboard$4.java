/*
 * Click handler that subtracts one hour and refreshes the preview, ignoring values below 60 so the
 * value never goes negative.
 */
package au.gov.welsarix.elvinor.common.views.keyboard;

import android.view.View;

public class HoursKeyboard$4 implements View.OnClickListener {
    public HoursKeyboard keyboard;

    @Override
    public void onClick(final View v) {
        if (keyboard.value < 60) {
            return;
        }
        keyboard.value -= 60;
        keyboard.updatePreview();
    }
}
