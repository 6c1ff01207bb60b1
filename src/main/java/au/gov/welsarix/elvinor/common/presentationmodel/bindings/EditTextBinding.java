/*
 * Declares which binding attributes an EditText accepts in RoboBinding layouts: four one-way
 * properties and one event, each tied to an attribute class that applies the value to the view.
 * Unlike most bindings in this package, it does not call BindingUtils.mapCommonBindingAttributes,
 * so only the five names mapped here are added by this class.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import android.widget.EditText;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.edittext.ErrorAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.edittext.OnEditorActionListenerAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.edittext.RequestFocusAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.edittext.ShowKeyboardAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.edittext.TransformationMethodAttribute;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class EditTextBinding extends CustomViewBinding<EditText> {

    @Override
    public void mapBindingAttributes(final BindingAttributeMappings<EditText> viewBindingAttributeMappings) {
        // One-way means the presentation model value is pushed into the view; edits in the view
        // are not written back through this attribute.
        viewBindingAttributeMappings.mapOneWayProperty(ErrorAttribute.class, "error");
        // An event mapping, so a layout names a presentation model method to invoke when the
        // editor action fires, not a property.
        viewBindingAttributeMappings.mapEvent(OnEditorActionListenerAttribute.class, "onEditorAction");
        viewBindingAttributeMappings.mapOneWayProperty(ShowKeyboardAttribute.class, "showKeyboard");
        viewBindingAttributeMappings.mapOneWayProperty(TransformationMethodAttribute.class, "transformationMethod");
        viewBindingAttributeMappings.mapOneWayProperty(RequestFocusAttribute.class, "requestFocus");
    }
}
