/*
 * One-way binding of a Float property to the size of the SwitchQuestion's question text. It always
 * passes 0 as the first argument to setQuestionTextSize.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion;

import au.gov.welsarix.elvinor.common.views.SwitchQuestion;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class QuestionTextSizeAttribute implements
        OneWayPropertyViewAttribute<SwitchQuestion, Float> {

    @Override
    public void updateView(SwitchQuestion spinner, Float questionSize) {
        spinner.setQuestionTextSize(0, questionSize);
    }

}
