/*
 * When its EditText gains focus, logs the event and moves the cursor to the end of the text;
 * losing focus does nothing.
 */
package galsara;

import android.view.View;
import android.widget.EditText;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;

public class CursorToEndOnFocusListener implements View.OnFocusChangeListener {
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }

        DhsLogger.tag("DdnFocusChangeListener")
                .debug("onFocusChange() called with: hasFocus = [" + hasFocus + "]");
        // Move the cursor to the end of the text.
        EditText editText = ((EditText) v);
        // The view must be an EditText, or the cast above throws; posting defers the selection
        // change until after this focus callback returns.
        editText.post(new Runnable() {
            @Override
            public void run() {
                EditText text = editText;
                text.setSelection(text.length());
            }
        });
    }
}
