/*
 * One-way binding that passes an Integer from the presentation model, unchanged, to the
 * SwitchQuestion's setQuestionTextStyle whenever the bound property changes.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion;

import au.gov.welsarix.elvinor.common.views.SwitchQuestion;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class QuestionTextStyleAttribute implements
        OneWayPropertyViewAttribute<SwitchQuestion, Integer> {

    @Override
    public void updateView(SwitchQuestion spinner, Integer setTypeFrom) {
        spinner.setQuestionTextStyle(setTypeFrom);
    }

}
