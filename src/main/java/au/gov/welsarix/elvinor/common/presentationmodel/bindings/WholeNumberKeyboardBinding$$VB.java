/*
 * Exposes WholeNumberKeyboardBinding to RoboBinding as the ViewBinding for WholeNumberKeyboard.
 * The constructor keeps the supplied custom binding, and mapBindingAttributes hands the mappings
 * object to it without adding or changing anything.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.views.keyboard.WholeNumberKeyboard;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class WholeNumberKeyboardBinding$$VB implements org.robobinding.viewbinding.ViewBinding<WholeNumberKeyboard> {
    public final WholeNumberKeyboardBinding customViewBinding;

    public WholeNumberKeyboardBinding$$VB(WholeNumberKeyboardBinding customViewBinding) {
        this.customViewBinding = customViewBinding;
    }

    @Override
    public void mapBindingAttributes(BindingAttributeMappings<WholeNumberKeyboard> mappings) {
        customViewBinding.mapBindingAttributes(mappings);
    }
}
