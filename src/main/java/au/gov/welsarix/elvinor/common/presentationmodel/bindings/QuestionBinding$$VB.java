/*
 * Exposes a QuestionBinding as a RoboBinding ViewBinding for Question, passing the mappings to the
 * wrapped binding.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.views.Question;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class QuestionBinding$$VB implements org.robobinding.viewbinding.ViewBinding<Question> {
public final QuestionBinding customViewBinding;

public QuestionBinding$$VB(QuestionBinding customViewBinding) {
this.customViewBinding = customViewBinding;
}

public void mapBindingAttributes(BindingAttributeMappings<Question> mappings) {
this.customViewBinding.mapBindingAttributes(mappings);
}
}
