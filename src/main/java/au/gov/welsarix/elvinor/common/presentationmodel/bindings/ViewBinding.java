/*
 * Extends the bindable attributes of every View with five one-way attributes: contentDescription,
 * enabled, background, backgroundColor and layout_alignParentRight.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import android.view.View;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.view.AlignParentRightAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.view.BackgroundAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.view.BackgroundColorAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.view.ContentDescription;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.view.EnabledAttribute;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class ViewBinding extends CustomViewBinding<View> {

    @Override
    public void mapBindingAttributes(BindingAttributeMappings<View> mappings) {
        // Calling the base implementation first keeps whatever mappings CustomViewBinding adds,
        // ahead of the ones below.
        super.mapBindingAttributes(mappings);
        mappings.mapOneWayProperty(ContentDescription.class, "contentDescription");
        mappings.mapOneWayProperty(EnabledAttribute.class, "enabled");
        // background is a multi-type property, so it accepts a bound value of more than one type,
        // and the attribute class chooses the handling from that value's type.
        mappings.mapOneWayMultiTypeProperty(BackgroundAttribute.class, "background");
        mappings.mapOneWayProperty(BackgroundColorAttribute.class, "backgroundColor");
        mappings.mapOneWayProperty(AlignParentRightAttribute.class, "layout_alignParentRight");
    }

}
