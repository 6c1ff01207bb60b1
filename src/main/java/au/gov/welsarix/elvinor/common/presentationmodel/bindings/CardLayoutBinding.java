/*
 * Declares the binding attributes a CardLayout accepts: the shared set from BindingUtils, five
 * one-way properties and one completion event.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.cardview.AnimateParentAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.cardview.ChangeSetAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.cardview.CurrentItemAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.cardview.OnCompletedEventAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.cardview.SwipeableAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.cardview.TagAttribute;
import au.gov.welsarix.elvinor.common.views.cardview.CardLayout;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class CardLayoutBinding extends CustomViewBinding<CardLayout> {
    @Override
    public void mapBindingAttributes(BindingAttributeMappings<CardLayout> mapping) {
        // The shared attributes are mapped first, so names like visibility and onClick work on a
        // card layout too.
        BindingUtils.mapCommonBindingAttributes(mapping);
        mapping.mapOneWayProperty(ChangeSetAttribute.class, "changeSet");
        // The layout attribute is "onCompletion" even though its class is
        // OnCompletedEventAttribute, and layouts must use the string.
        mapping.mapEvent(OnCompletedEventAttribute.class, "onCompletion");
        mapping.mapOneWayProperty(AnimateParentAttribute.class, "animateParent");
        // Layouts use "cardTag", not "tag".
        mapping.mapOneWayProperty(TagAttribute.class, "cardTag");
        mapping.mapOneWayProperty(SwipeableAttribute.class, "swipeable");
        // This property is one-way, so the view does not write the current item back to the model.
        mapping.mapOneWayProperty(CurrentItemAttribute.class, "currentItem");
    }
}
