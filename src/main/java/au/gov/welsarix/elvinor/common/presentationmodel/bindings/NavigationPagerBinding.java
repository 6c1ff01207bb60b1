/*
 * Declares the binding attributes a NavigationPager accepts: shared mappings from BindingUtils, an
 * item click event and a one-way "xml" property.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.navigationpager.OnItemClickAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.navigationpager.XMLAttribute;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class NavigationPagerBinding extends CustomViewBinding<NavigationPager> {

    @Override
    public void mapBindingAttributes(final BindingAttributeMappings<NavigationPager> viewBindingAttributeMappings) {
        // Adds the shared mappings first, then the pager's own names.
        BindingUtils.mapCommonBindingAttributes(viewBindingAttributeMappings);
        // onItemClick binds to a presentation model method invoked on item clicks.
        viewBindingAttributeMappings.mapEvent(OnItemClickAttribute.class, "onItemClick");
        // The model supplies the "xml" value to the view through XMLAttribute; nothing is written
        // back.
        viewBindingAttributeMappings.mapOneWayProperty(XMLAttribute.class, "xml");
    }
}
