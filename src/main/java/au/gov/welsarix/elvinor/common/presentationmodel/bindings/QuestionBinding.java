/*
 * Declares the binding attributes a Question accepts: shared mappings from BindingUtils and a
 * one-way "question" property.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.QuestionAttribute;
import au.gov.welsarix.elvinor.common.views.Question;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class QuestionBinding extends CustomViewBinding<Question> {

    @Override
    public void mapBindingAttributes(final BindingAttributeMappings<Question> viewBindingAttributeMappings) {
        // Adds the shared mappings first.
        BindingUtils.mapCommonBindingAttributes(viewBindingAttributeMappings);
        // Uses the QuestionAttribute from the top-level attributes package.
        viewBindingAttributeMappings.mapOneWayProperty(QuestionAttribute.class, "question");
    }
}
