/*
 * Declares the binding attributes a RoboAutoCompleteTextView accepts: shared mappings from
 * BindingUtils, one-way "error" and "sources" properties, and an item click event.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.autocompletetextview.ErrorAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.autocompletetextview.ItemClickedAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.autocompletetextview.SourcesAttribute;
import au.gov.welsarix.elvinor.common.views.RoboAutoCompleteTextView;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class RoboAutoCompleteTextViewBinding extends CustomViewBinding<RoboAutoCompleteTextView> {

    @Override
    public void mapBindingAttributes(final BindingAttributeMappings<RoboAutoCompleteTextView> viewBindingAttributeMappings) {
        // Adds the shared mappings before the view-specific names.
        BindingUtils.mapCommonBindingAttributes(viewBindingAttributeMappings);
        viewBindingAttributeMappings.mapOneWayProperty(ErrorAttribute.class, "error");
        // The model supplies "sources" to the view; nothing is written back.
        viewBindingAttributeMappings.mapOneWayProperty(SourcesAttribute.class, "sources");
        // Layouts use "onItemClick" to name a model method; the attribute class name does not
        // match the layout name.
        viewBindingAttributeMappings.mapEvent(ItemClickedAttribute.class, "onItemClick");
    }
}
