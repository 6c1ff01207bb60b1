package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import android.view.View;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.view.AlignParentRightAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.view.BackgroundAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.view.BackgroundColorAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.view.ContentDescription;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.view.EnabledAttribute;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

/**
 * Named ViewBinding, like RoboBinding's interface, which is why files in this package spell the
 * RoboBinding names out in full.
 */
@org.robobinding.annotation.ViewBinding
public class ViewBinding extends CustomViewBinding<View> {

    @Override
    public void mapBindingAttributes(BindingAttributeMappings<View> mappings) {
        // The base mapping runs before the attributes added here.
        super.mapBindingAttributes(mappings);
        mappings.e(ContentDescription.class, "contentDescription");
        mappings.e(EnabledAttribute.class, "enabled");
        // background alone goes through d; the other attributes here use e.
        mappings.d(BackgroundAttribute.class, "background");
        mappings.e(BackgroundColorAttribute.class, "backgroundColor");
        mappings.e(AlignParentRightAttribute.class, "layout_alignParentRight");
    }

}
