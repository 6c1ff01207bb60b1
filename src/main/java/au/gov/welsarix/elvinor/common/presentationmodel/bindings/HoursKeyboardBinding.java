/*
 * Declares the binding attributes an HoursKeyboard accepts: shared mappings from BindingUtils, one
 * event, one two-way property and two one-way properties.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.hours.MaxMinutesAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.hours.OnDoneAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.hours.ShowPreviewAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.hours.ValueInMinutesAttribute;
import au.gov.welsarix.elvinor.common.views.keyboard.HoursKeyboard;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class HoursKeyboardBinding extends CustomViewBinding<HoursKeyboard> {

    @Override
    public void mapBindingAttributes(final BindingAttributeMappings<HoursKeyboard> viewBindingAttributeMappings) {
        // Adds the shared mappings from BindingUtils first.
        BindingUtils.mapCommonBindingAttributes(viewBindingAttributeMappings);
        // onDone names a presentation model method to call, not a property.
        viewBindingAttributeMappings.mapEvent(OnDoneAttribute.class, "onDone");
        // Two-way: changes made on the keyboard are written back to the bound model property as
        // well as read from it.
        viewBindingAttributeMappings.mapTwoWayProperty(ValueInMinutesAttribute.class, "valueInMinutes");
        // showPreview and maxMinutes only flow from the model into the view.
        viewBindingAttributeMappings.mapOneWayProperty(ShowPreviewAttribute.class, "showPreview");
        viewBindingAttributeMappings.mapOneWayProperty(MaxMinutesAttribute.class, "maxMinutes");
    }
}
