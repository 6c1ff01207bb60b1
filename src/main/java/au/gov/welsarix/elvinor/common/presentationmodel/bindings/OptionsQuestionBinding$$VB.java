/*
 * Exposes an OptionsQuestionBinding as a RoboBinding ViewBinding for OptionsQuestion; the mapping
 * call is forwarded to the wrapped binding unchanged.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.views.OptionsQuestion;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class OptionsQuestionBinding$$VB implements org.robobinding.viewbinding.ViewBinding<OptionsQuestion> {
public final OptionsQuestionBinding customViewBinding;

public OptionsQuestionBinding$$VB(OptionsQuestionBinding customViewBinding) {
this.customViewBinding = customViewBinding;
}

public void mapBindingAttributes(BindingAttributeMappings<OptionsQuestion> mappings) {
this.customViewBinding.mapBindingAttributes(mappings);
}
}
