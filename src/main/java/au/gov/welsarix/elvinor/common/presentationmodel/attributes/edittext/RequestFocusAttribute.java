/*
 * One-way binding that asks the EditText for focus when the bound value is true; false and null
 * leave focus as it is and never clear it.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.edittext;

import android.widget.EditText;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class RequestFocusAttribute implements OneWayPropertyViewAttribute<EditText, Boolean> {
    @Override
    public void updateView(EditText editText, Boolean value) {
        if (value != null && value) editText.requestFocus();
    }
}
