/*
 * Exposes an HoursKeyboardBinding as a RoboBinding ViewBinding for HoursKeyboard;
 * mapBindingAttributes hands the mappings object to the wrapped binding unchanged.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.views.keyboard.HoursKeyboard;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class HoursKeyboardBinding$$VB implements org.robobinding.viewbinding.ViewBinding<HoursKeyboard> {
/**
 * Set once in the constructor; every mapping call goes through it.
 */
public final HoursKeyboardBinding customViewBinding;

public HoursKeyboardBinding$$VB(HoursKeyboardBinding customViewBinding) {
this.customViewBinding = customViewBinding;
}

public void mapBindingAttributes(BindingAttributeMappings<HoursKeyboard> mappings) {
this.customViewBinding.mapBindingAttributes(mappings);
}
}
