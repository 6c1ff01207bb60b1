/*
 * Wraps a CardLayoutBinding as a ViewBinding for CardLayout and forwards attribute mapping to it.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.views.cardview.CardLayout;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class CardLayoutBinding$$VB
        implements org.robobinding.viewbinding.ViewBinding<CardLayout>
{
    /**
     * Final and set in the constructor, so the wrapped binding cannot change after creation.
     */
    public final au.gov.welsarix.elvinor.common.presentationmodel.bindings.CardLayoutBinding customViewBinding;

    public CardLayoutBinding$$VB(au.gov.welsarix.elvinor.common.presentationmodel.bindings.CardLayoutBinding customViewBinding)
    {
        this.customViewBinding = customViewBinding;
    }

    public void mapBindingAttributes(BindingAttributeMappings<CardLayout> mapping)
    {
        // No attributes are added here beyond those of the wrapped binding.
        this.customViewBinding.mapBindingAttributes(mapping);
    }
}
