/*
 * Wraps a DollarQuestionBinding as a ViewBinding for DollarQuestion and forwards attribute mapping
 * to it.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.views.DollarQuestion;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class DollarQuestionBinding$$VB
        implements org.robobinding.viewbinding.ViewBinding<DollarQuestion>
{
    /**
     * Set once by the constructor, and this is where every mapping for the view is defined.
     */
    public final au.gov.welsarix.elvinor.common.presentationmodel.bindings.DollarQuestionBinding customViewBinding;

    public DollarQuestionBinding$$VB(au.gov.welsarix.elvinor.common.presentationmodel.bindings.DollarQuestionBinding customViewBinding)
    {
        this.customViewBinding = customViewBinding;
    }

    public void mapBindingAttributes(BindingAttributeMappings<DollarQuestion> mapping)
    {
        // Passes the caller's mapping straight through.
        this.customViewBinding.mapBindingAttributes(mapping);
    }
}
