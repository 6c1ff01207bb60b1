/*
 * Adapts a BackAwareEditTextBinding to the ViewBinding interface by holding it and forwarding
 * attribute mapping to it.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.views.BackAwareEditText;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class BackAwareEditTextBinding$$VB
        implements org.robobinding.viewbinding.ViewBinding<BackAwareEditText>
{
    /**
     * Set once in the constructor, and every mapping call goes to this instance.
     */
    public final au.gov.welsarix.elvinor.common.presentationmodel.bindings.BackAwareEditTextBinding customViewBinding;

    public BackAwareEditTextBinding$$VB(
            au.gov.welsarix.elvinor.common.presentationmodel.bindings.BackAwareEditTextBinding customViewBinding)
    {
        this.customViewBinding = customViewBinding;
    }

    public void mapBindingAttributes(BindingAttributeMappings<BackAwareEditText> mapping)
    {
        // The mappings are exactly those the wrapped binding registers.
        this.customViewBinding.mapBindingAttributes(mapping);
    }
}
