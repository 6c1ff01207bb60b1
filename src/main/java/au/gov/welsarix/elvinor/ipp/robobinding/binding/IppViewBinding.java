/*
 * Declares the layout attributes an IppView accepts. It applies the shared common set first and
 * then adds four one-way properties, each handled by its own attribute class that carries a
 * presentation-model value into the view.
 */
package au.gov.welsarix.elvinor.ipp.robobinding.binding;

import au.gov.welsarix.elvinor.common.presentationmodel.bindings.BindingUtils;
import au.gov.welsarix.elvinor.ipp.view.IppView;

import au.gov.welsarix.elvinor.ipp.robobinding.attributes.AmountInCentsAttribute;
import au.gov.welsarix.elvinor.ipp.robobinding.attributes.BaseUrlAttribute;
import au.gov.welsarix.elvinor.ipp.robobinding.attributes.CrnAttribute;
import au.gov.welsarix.elvinor.ipp.robobinding.attributes.GskAttribute;

import org.robobinding.annotation.ViewBinding;
import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@ViewBinding
public class IppViewBinding extends CustomViewBinding<IppView> {
    /**
     * One-way mappings only push model values into the view; nothing flows back from IppView to
     * the model.
     */
    @Override
    public void mapBindingAttributes(BindingAttributeMappings<IppView> bindingAttributeMappings) {
        // some common config
        BindingUtils.mapCommonBindingAttributes(bindingAttributeMappings);

        // crn custom attributes
        bindingAttributeMappings.mapOneWayProperty(CrnAttribute.class, "crn");

        // ipp specific attributes
        bindingAttributeMappings.mapOneWayProperty(AmountInCentsAttribute.class, "amountInCents");
        // These name strings are the attribute names layouts must use, so renaming one breaks any
        // layout that sets it.
        bindingAttributeMappings.mapOneWayProperty(BaseUrlAttribute.class, "baseUrl");
        bindingAttributeMappings.mapOneWayProperty(GskAttribute.class, "gsk");
    }
}
