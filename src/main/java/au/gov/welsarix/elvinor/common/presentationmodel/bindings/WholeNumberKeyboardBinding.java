/*
 * Makes a WholeNumberKeyboard bindable. Beyond the shared view attributes from BindingUtils, it
 * maps an onDone event to a presentation model method, a one-way formatter, and formattedValue as
 * a two-way property.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.wholenumber.FormattedTextAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.wholenumber.FormatterAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.wholenumber.OnDoneAttribute;
import au.gov.welsarix.elvinor.common.views.keyboard.WholeNumberKeyboard;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class WholeNumberKeyboardBinding extends CustomViewBinding<WholeNumberKeyboard> {
    @Override
    public void mapBindingAttributes(BindingAttributeMappings<WholeNumberKeyboard> mappings) {
        BindingUtils.mapCommonBindingAttributes(mappings);
        mappings.mapEvent(OnDoneAttribute.class, "onDone");
        mappings.mapOneWayProperty(FormatterAttribute.class, "formatter");
        // The layout name formattedValue differs from the class name FormattedTextAttribute, and
        // layouts must use the string given here. Mapping it two-way lets the view's value return
        // to the model.
        mappings.mapTwoWayProperty(FormattedTextAttribute.class, "formattedValue");
    }
}
