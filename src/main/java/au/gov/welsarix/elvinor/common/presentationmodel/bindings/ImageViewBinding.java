/*
 * Declares that an ImageView accepts a bound "src" attribute and no other, adding no shared
 * mappings from BindingUtils.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import android.widget.ImageView;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.imageview.ImageSourceAttribute;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class ImageViewBinding extends CustomViewBinding<ImageView> {

    @Override
    public void mapBindingAttributes(final BindingAttributeMappings<ImageView> viewBindingAttributeMappings) {
        // Multi-type: "src" may bind to properties of more than one type, with
        // ImageSourceAttribute choosing how to apply each.
        viewBindingAttributeMappings.mapOneWayMultiTypeProperty(ImageSourceAttribute.class, "src");
    }
}
