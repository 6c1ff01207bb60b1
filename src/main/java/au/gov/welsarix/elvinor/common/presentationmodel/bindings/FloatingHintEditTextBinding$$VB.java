/*
 * Exposes a FloatingHintEditTextBinding as a RoboBinding ViewBinding for FloatingHintEditText,
 * forwarding the mapping call to the wrapped binding without changing the mappings.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.views.FloatingHintEditText;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class FloatingHintEditTextBinding$$VB implements org.robobinding.viewbinding.ViewBinding<FloatingHintEditText> {
/**
 * The wrapped binding whose mapBindingAttributes does the real registration.
 */
public final FloatingHintEditTextBinding customViewBinding;

public FloatingHintEditTextBinding$$VB(FloatingHintEditTextBinding customViewBinding) {
this.customViewBinding = customViewBinding;
}

public void mapBindingAttributes(BindingAttributeMappings<FloatingHintEditText> mappings) {
this.customViewBinding.mapBindingAttributes(mappings);
}
}
