/*
 * Declares the binding attributes a RoboStickyListView accepts: the shared mappings from
 * BindingUtils and a one-way "source" property.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.robostickylistview.SourceAttribute;
import au.gov.welsarix.elvinor.common.views.stickylistview.RoboStickyListView;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class RoboStickyListViewBinding extends CustomViewBinding<RoboStickyListView> {

    @Override
    public void mapBindingAttributes(final BindingAttributeMappings<RoboStickyListView> viewBindingAttributeMappings) {
        // Adds the shared mappings first.
        BindingUtils.mapCommonBindingAttributes(viewBindingAttributeMappings);
        // The list's "source" flows only from the model into the view through SourceAttribute.
        viewBindingAttributeMappings.mapOneWayProperty(SourceAttribute.class, "source");
    }
}
