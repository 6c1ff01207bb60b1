/*
 * Click handler that adds 60 minutes to the value and refreshes the preview, leaving the seek bar
 * where it is.
 */
package au.gov.welsarix.elvinor.common.views.keyboard;

import android.view.View;

public class HoursKeyboard$3 implements View.OnClickListener {
    public HoursKeyboard keyboard;

    @Override
    public void onClick(final View v) {
        keyboard.value += 60;
        keyboard.updatePreview();
    }
}
