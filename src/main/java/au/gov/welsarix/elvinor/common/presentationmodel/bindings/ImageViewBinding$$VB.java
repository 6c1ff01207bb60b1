/*
 * Exposes an ImageViewBinding as a RoboBinding ViewBinding for ImageView, forwarding attribute
 * mapping to the wrapped binding.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import android.widget.ImageView;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class ImageViewBinding$$VB implements org.robobinding.viewbinding.ViewBinding<ImageView> {
public final ImageViewBinding customViewBinding;

public ImageViewBinding$$VB(ImageViewBinding customViewBinding) {
this.customViewBinding = customViewBinding;
}

public void mapBindingAttributes(BindingAttributeMappings<ImageView> mappings) {
this.customViewBinding.mapBindingAttributes(mappings);
}
}
