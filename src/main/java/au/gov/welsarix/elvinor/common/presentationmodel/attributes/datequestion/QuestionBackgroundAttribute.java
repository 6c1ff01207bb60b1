/*
 * One-way binding that sets the DateQuestion's content background from a bound Integer.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion;

import au.gov.welsarix.elvinor.common.views.DateQuestion;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class QuestionBackgroundAttribute implements OneWayPropertyViewAttribute<DateQuestion, Integer> {
    @Override
    public void updateView(final DateQuestion view, final Integer value) {
        // Null is skipped, so the background stays as it was and the value is never unboxed from
        // null.
        if (value == null) return;
        view.setContentBackground(value);
    }
}
