/*
 * One-way binding of a Boolean property to whether the SwitchQuestion's question text is aligned
 * right.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion;

import au.gov.welsarix.elvinor.common.views.SwitchQuestion;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class AlignQuestionTextRightAttribute implements
        OneWayPropertyViewAttribute<SwitchQuestion, Boolean> {

    @Override
    public void updateView(SwitchQuestion view, Boolean alignRight) {
        // A null value counts as false, so the text is aligned right only when the property is
        // true.
        view.setQuestionTextAlignedRight(alignRight != null && alignRight);
    }

}
