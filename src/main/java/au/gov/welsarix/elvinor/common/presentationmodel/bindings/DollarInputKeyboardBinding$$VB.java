/*
 * Wraps a DollarInputKeyboardBinding as a ViewBinding for DollarInputKeyboard and passes each
 * attribute-mapping request to it.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.views.keyboard.DollarInputKeyboard;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class DollarInputKeyboardBinding$$VB
        implements org.robobinding.viewbinding.ViewBinding<DollarInputKeyboard>
{
    /**
     * A final reference set in the constructor, and the binding's mapping lives there.
     */
    public final au.gov.welsarix.elvinor.common.presentationmodel.bindings.DollarInputKeyboardBinding customViewBinding;

    public DollarInputKeyboardBinding$$VB(au.gov.welsarix.elvinor.common.presentationmodel.bindings.DollarInputKeyboardBinding customViewBinding)
    {
        this.customViewBinding = customViewBinding;
    }

    public void mapBindingAttributes(BindingAttributeMappings<DollarInputKeyboard> mapping)
    {
        // Uses the same mapping object, so attributes land directly in the caller's mapping.
        this.customViewBinding.mapBindingAttributes(mapping);
    }
}
