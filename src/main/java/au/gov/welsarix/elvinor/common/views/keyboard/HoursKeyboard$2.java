/*
 * Click handler that reports the keyboard's current minute value to its done listener, if one is
 * set.
 */
package au.gov.welsarix.elvinor.common.views.keyboard;

import android.view.View;

public class HoursKeyboard$2 implements View.OnClickListener {
    public HoursKeyboard keyboard;

    @Override
    public void onClick(final View v) {
        if (keyboard.doneListener != null) {
            keyboard.doneListener.onDone(keyboard.value);
        }
    }
}
