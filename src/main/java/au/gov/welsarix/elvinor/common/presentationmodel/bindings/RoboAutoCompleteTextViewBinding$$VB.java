/*
 * Exposes a RoboAutoCompleteTextViewBinding as a RoboBinding ViewBinding for
 * RoboAutoCompleteTextView, forwarding the mapping call to the wrapped binding unchanged.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.views.RoboAutoCompleteTextView;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class RoboAutoCompleteTextViewBinding$$VB implements org.robobinding.viewbinding.ViewBinding<RoboAutoCompleteTextView> {
public final RoboAutoCompleteTextViewBinding customViewBinding;

public RoboAutoCompleteTextViewBinding$$VB(RoboAutoCompleteTextViewBinding customViewBinding) {
this.customViewBinding = customViewBinding;
}

public void mapBindingAttributes(BindingAttributeMappings<RoboAutoCompleteTextView> mappings) {
this.customViewBinding.mapBindingAttributes(mappings);
}
}
