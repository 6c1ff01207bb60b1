/*
 * One-way binding that shows the bound CharSequence as an EditText error through setError; a null
 * value clears the error indicator.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.edittext;

import android.widget.EditText;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class ErrorAttribute implements OneWayPropertyViewAttribute<EditText, CharSequence> {

    @Override
    public void updateView(EditText editText, CharSequence value) {
        editText.setError(value);
    }
}
