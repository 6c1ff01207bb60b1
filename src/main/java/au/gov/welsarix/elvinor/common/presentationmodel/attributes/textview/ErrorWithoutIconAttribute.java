package au.gov.welsarix.elvinor.common.presentationmodel.attributes.textview;

import android.widget.TextView;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

/**
 * An attribute for showing an error message on an EditText or TextView without
 * showing an icon on the right hand side of the TextView.
 */
public class ErrorWithoutIconAttribute implements OneWayPropertyViewAttribute<TextView, CharSequence> {
    @Override
    public void updateView(TextView view, CharSequence errorText) {
        // A null drawable shows the message with no icon. A null text clears the error entirely.
        view.setError(errorText, null);
    }
}
