/*
 * Exposes a ParallaxLayoutBinding as a RoboBinding ViewBinding for ParallaxLayout, handing the
 * framework's mappings to the wrapped binding's mapBindingAttributes.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.views.parallax.ParallaxLayout;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class ParallaxLayoutBinding$$VB implements org.robobinding.viewbinding.ViewBinding<ParallaxLayout> {
public final ParallaxLayoutBinding customViewBinding;

public ParallaxLayoutBinding$$VB(ParallaxLayoutBinding customViewBinding) {
this.customViewBinding = customViewBinding;
}

public void mapBindingAttributes(BindingAttributeMappings<ParallaxLayout> mappings) {
this.customViewBinding.mapBindingAttributes(mappings);
}
}
