/*
 * One-way binding for whether a click on the DateQuestion scrolls its parent.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion;

import au.gov.welsarix.elvinor.common.views.DateQuestion;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class ScrollParentAttribute  implements OneWayPropertyViewAttribute<DateQuestion, Boolean> {
    @Override
    public void updateView(final DateQuestion view, final Boolean value) {
        // Null counts as false, so scrolling happens only when the model sends true.
        view.setScrollParentOnClick(value != null && value);
    }
}
