/*
 * Declares the binding attributes a DollarQuestion accepts: the shared set from BindingUtils,
 * one-way help text, hint, minimum and maximum amounts, an optional flag and precision, and a
 * two-way "text".
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.dollarquestion.HelpTextAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.dollarquestion.HintAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.dollarquestion.MaxAmountAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.dollarquestion.MinAmountAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.dollarquestion.OptionalAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.dollarquestion.PrecisionAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.dollarquestion.TextAttribute;
import au.gov.welsarix.elvinor.common.views.DollarQuestion;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class DollarQuestionBinding extends CustomViewBinding<DollarQuestion> {
    @Override
    public void mapBindingAttributes(BindingAttributeMappings<DollarQuestion> mapping) {
        // The common attributes come first, and this view adds no events of its own.
        BindingUtils.mapCommonBindingAttributes(mapping);
        mapping.mapOneWayProperty(HelpTextAttribute.class, "helpText");
        mapping.mapOneWayProperty(HintAttribute.class, "hint");
        // Max and min are separate one-way properties, and each is pushed to the view whenever its
        // model value changes.
        mapping.mapOneWayProperty(MaxAmountAttribute.class, "maxAmount");
        mapping.mapOneWayProperty(MinAmountAttribute.class, "minAmount");
        mapping.mapOneWayProperty(OptionalAttribute.class, "optional");
        mapping.mapOneWayProperty(PrecisionAttribute.class, "precision");
        // This is the only two-way property. Its TextAttribute is the dollarquestion one, not the
        // datequestion class with the same simple name.
        mapping.mapTwoWayProperty(TextAttribute.class, "text");
    }
}
