/*
 * Wraps a DateQuestionBinding as a ViewBinding for DateQuestion and forwards attribute mapping to
 * it.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.views.DateQuestion;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class DateQuestionBinding$$VB
        implements org.robobinding.viewbinding.ViewBinding<DateQuestion>
{
    /**
     * Holds the binding whose mapBindingAttributes decides every attribute, and it is set once by
     * the constructor.
     */
    public final au.gov.welsarix.elvinor.common.presentationmodel.bindings.DateQuestionBinding customViewBinding;

    public DateQuestionBinding$$VB(au.gov.welsarix.elvinor.common.presentationmodel.bindings.DateQuestionBinding customViewBinding)
    {
        this.customViewBinding = customViewBinding;
    }

    public void mapBindingAttributes(BindingAttributeMappings<DateQuestion> mapping)
    {
        // Delegates unchanged to the wrapped binding, with the same mapping object.
        this.customViewBinding.mapBindingAttributes(mapping);
    }
}
