/*
 * One-way binding that sets an EditText's TransformationMethod, such as password masking, from the
 * model.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.edittext;

import android.text.method.TransformationMethod;
import android.widget.EditText;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class TransformationMethodAttribute implements OneWayPropertyViewAttribute<EditText,TransformationMethod> {

    @Override
    public void updateView(EditText view, TransformationMethod transformationMethod) {
        view.setTransformationMethod(transformationMethod);
        // Places the cursor after the last character, so text of 5 characters gives selection
        // index 5.
        view.setSelection(view.getText().length());
    }

}
