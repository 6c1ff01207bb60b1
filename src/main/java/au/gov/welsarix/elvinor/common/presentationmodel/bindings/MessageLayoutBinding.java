/*
 * Declares the binding attributes a MessageLayout accepts: the shared mappings from BindingUtils
 * and a one-way "animate" property.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.messagelayout.AnimateAttribute;
import au.gov.welsarix.elvinor.common.views.MessageLayout;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class MessageLayoutBinding extends CustomViewBinding<MessageLayout> {

    @Override
    public void mapBindingAttributes(final BindingAttributeMappings<MessageLayout> viewBindingAttributeMappings) {
        // Adds the shared mappings before the view-specific "animate" name.
        BindingUtils.mapCommonBindingAttributes(viewBindingAttributeMappings);
        // Value flows only from the model into the view through AnimateAttribute.
        viewBindingAttributeMappings.mapOneWayProperty(AnimateAttribute.class, "animate");
    }
}
