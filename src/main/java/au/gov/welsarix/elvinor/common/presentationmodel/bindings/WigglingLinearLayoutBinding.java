/*
 * Lets a WigglingLinearLayout bind the shared view attributes from BindingUtils plus one one-way
 * property, animate, whose value the AnimateAttribute class applies to the layout.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.wigglinglinearlayout.AnimateAttribute;
import au.gov.welsarix.elvinor.common.views.WigglingLinearLayout;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class WigglingLinearLayoutBinding extends CustomViewBinding<WigglingLinearLayout> {
    @Override
    public void mapBindingAttributes(BindingAttributeMappings<WigglingLinearLayout> mappings) {
        BindingUtils.mapCommonBindingAttributes(mappings);
        // Layouts bind this as animate, and the value only flows from the presentation model to
        // the view.
        mappings.mapOneWayProperty(AnimateAttribute.class, "animate");
    }
}
