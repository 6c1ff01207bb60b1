/*
 * Pushes a bound text value into a TextView's error indicator.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.textview;

import android.widget.TextView;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class ErrorAttribute implements OneWayPropertyViewAttribute<TextView, CharSequence> {
    @Override
    public void updateView(TextView view, CharSequence errorText) {
        // A null value clears any error shown.
        view.setError(errorText);
    }
}
