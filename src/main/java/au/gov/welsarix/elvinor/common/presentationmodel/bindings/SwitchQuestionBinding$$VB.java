/*
 * Bridges SwitchQuestionBinding to RoboBinding's ViewBinding contract for SwitchQuestion. The
 * constructor stores the custom binding in a final public field, and mapBindingAttributes simply
 * forwards the mappings object to it.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.views.SwitchQuestion;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class SwitchQuestionBinding$$VB implements org.robobinding.viewbinding.ViewBinding<SwitchQuestion> {
    public final SwitchQuestionBinding customViewBinding;

    public SwitchQuestionBinding$$VB(SwitchQuestionBinding customViewBinding) {
        this.customViewBinding = customViewBinding;
    }

    @Override
    public void mapBindingAttributes(BindingAttributeMappings<SwitchQuestion> mappings) {
        customViewBinding.mapBindingAttributes(mappings);
    }
}
