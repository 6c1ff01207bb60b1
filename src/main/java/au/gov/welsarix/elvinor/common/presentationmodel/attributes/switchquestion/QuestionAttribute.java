/*
 * One-way binding that converts the CharSequence question from the presentation model to a String
 * and passes it to the SwitchQuestion's setQuestion.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion;

import au.gov.welsarix.elvinor.common.views.SwitchQuestion;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class QuestionAttribute implements
        OneWayPropertyViewAttribute<SwitchQuestion, CharSequence> {

    @Override
    public void updateView(SwitchQuestion spinner, CharSequence question) {
        spinner.setQuestion(question.toString());
    }

}
