package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion.AlignQuestionTextRightAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion.CheckedAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion.ErrorTextAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion.HelpTextAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion.HelpVisibilityAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion.OnCheckedChangeAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion.QuestionAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion.QuestionTextSizeAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion.QuestionTextStyleAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion.ShowDividerAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion.WarningTextAttribute;
import au.gov.welsarix.elvinor.common.views.SwitchQuestion;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

/**
 * Binds SwitchQuestion: the question with its help, error and warning texts, the switch state, and
 * how the question text is laid out and styled.
 */
@org.robobinding.annotation.ViewBinding
public class SwitchQuestionBinding extends CustomViewBinding<SwitchQuestion> {

    @Override
    public void mapBindingAttributes(BindingAttributeMappings<SwitchQuestion> mappings) {
        // Common attributes come first, as in the other custom-view bindings here.
        BindingUtils.mapCommonBindingAttributes(mappings);
        // onCheckedChange is mapped with b, like the other on-prefixed names in this package.
        mappings.b(OnCheckedChangeAttribute.class, "onCheckedChange");
        mappings.e(QuestionAttribute.class, "question");
        mappings.e(HelpTextAttribute.class, "helpText");
        // checked uses c rather than e, the same call used for currentPage and formattedValue.
        mappings.c(CheckedAttribute.class, "checked");
        mappings.e(ErrorTextAttribute.class, "errorText");
        mappings.e(WarningTextAttribute.class, "warningText");
        mappings.e(ShowDividerAttribute.class, "showDivider");
        mappings.e(AlignQuestionTextRightAttribute.class, "alignQuestionTextRight");
        mappings.e(QuestionTextSizeAttribute.class, "questionTextSize");
        mappings.e(QuestionTextStyleAttribute.class, "questionTextStyle");
        mappings.e(HelpVisibilityAttribute.class, "helpVisibility");

    }
}
