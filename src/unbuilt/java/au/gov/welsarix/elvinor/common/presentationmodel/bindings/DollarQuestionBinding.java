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
        BindingUtils.mapCommonBindingAttributes(mapping);
        mapping.e(HelpTextAttribute.class, "helpText");
        mapping.e(HintAttribute.class, "hint");
        mapping.e(MaxAmountAttribute.class, "maxAmount");
        mapping.e(MinAmountAttribute.class, "minAmount");
        mapping.e(OptionalAttribute.class, "optional");
        mapping.e(PrecisionAttribute.class, "precision");
        // This is the dollarquestion TextAttribute, not the datequestion class of the same name.
        mapping.c(TextAttribute.class, "text");
    }
}
