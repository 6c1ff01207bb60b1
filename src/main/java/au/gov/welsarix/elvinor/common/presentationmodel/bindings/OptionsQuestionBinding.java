/*
 * Declares the binding attributes an OptionsQuestion accepts: shared mappings from BindingUtils
 * plus three one-way properties, "text", "question" and "error", each applied by an attribute
 * class in the optionsquestion package.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.optionsquestion.ErrorAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.optionsquestion.QuestionAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.optionsquestion.TextAttribute;
import au.gov.welsarix.elvinor.common.views.OptionsQuestion;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class OptionsQuestionBinding extends CustomViewBinding<OptionsQuestion> {

    @Override
    public void mapBindingAttributes(final BindingAttributeMappings<OptionsQuestion> viewBindingAttributeMappings) {
        // Adds the shared mappings before the view-specific names.
        BindingUtils.mapCommonBindingAttributes(viewBindingAttributeMappings);
        viewBindingAttributeMappings.mapOneWayProperty(TextAttribute.class, "text");
        viewBindingAttributeMappings.mapOneWayProperty(QuestionAttribute.class, "question");
        // Uses the optionsquestion ErrorAttribute; other views map "error" to their own classes.
        viewBindingAttributeMappings.mapOneWayProperty(ErrorAttribute.class, "error");
    }
}
