/*
 * Lists every attribute a SwitchQuestion accepts in a layout and the class that applies each one.
 * After the shared view attributes from BindingUtils, it maps one event (onCheckedChange) and one
 * two-way property (checked). It also maps nine one-way properties: question, helpText, errorText,
 * warningText, showDivider, alignQuestionTextRight, questionTextSize, questionTextStyle and
 * helpVisibility.
 */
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

@org.robobinding.annotation.ViewBinding
public class SwitchQuestionBinding extends CustomViewBinding<SwitchQuestion> {

    @Override
    public void mapBindingAttributes(BindingAttributeMappings<SwitchQuestion> mappings) {
        BindingUtils.mapCommonBindingAttributes(mappings);
        // The event names a presentation model method to invoke when the view reports a change; it
        // is not a property.
        mappings.mapEvent(OnCheckedChangeAttribute.class, "onCheckedChange");
        mappings.mapOneWayProperty(QuestionAttribute.class, "question");
        mappings.mapOneWayProperty(HelpTextAttribute.class, "helpText");
        // checked is the only two-way mapping here, so the switch state can flow from the view
        // back into the model as well as from the model into the view.
        mappings.mapTwoWayProperty(CheckedAttribute.class, "checked");
        mappings.mapOneWayProperty(ErrorTextAttribute.class, "errorText");
        mappings.mapOneWayProperty(WarningTextAttribute.class, "warningText");
        mappings.mapOneWayProperty(ShowDividerAttribute.class, "showDivider");
        mappings.mapOneWayProperty(AlignQuestionTextRightAttribute.class, "alignQuestionTextRight");
        mappings.mapOneWayProperty(QuestionTextSizeAttribute.class, "questionTextSize");
        mappings.mapOneWayProperty(QuestionTextStyleAttribute.class, "questionTextStyle");
        // Layouts refer to these names, so renaming one here breaks every layout that binds it.
        mappings.mapOneWayProperty(HelpVisibilityAttribute.class, "helpVisibility");

    }
}
