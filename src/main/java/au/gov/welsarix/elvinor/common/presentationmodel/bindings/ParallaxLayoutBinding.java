/*
 * Declares the binding attributes a ParallaxLayout accepts: the shared mappings from BindingUtils
 * and a one-way "lock" property.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.parallaxlayout.LockAttribute;
import au.gov.welsarix.elvinor.common.views.parallax.ParallaxLayout;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class ParallaxLayoutBinding extends CustomViewBinding<ParallaxLayout> {

    @Override
    public void mapBindingAttributes(final BindingAttributeMappings<ParallaxLayout> viewBindingAttributeMappings) {
        // Adds the shared mappings first.
        BindingUtils.mapCommonBindingAttributes(viewBindingAttributeMappings);
        // The "lock" value flows only from the model into the layout.
        viewBindingAttributeMappings.mapOneWayProperty(LockAttribute.class, "lock");
    }
}
