/*
 * Asks a TextView for input focus when a bound flag becomes true.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.textview;

import android.widget.TextView;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class RequestFocusAttribute implements OneWayPropertyViewAttribute<TextView, Boolean> {
    @Override
    public void updateView(TextView view, Boolean requestFocus) {
        // Null and false are both ignored, and focus is never cleared here.
        if (requestFocus != null && requestFocus) {
            view.requestFocus();
        }
    }
}
