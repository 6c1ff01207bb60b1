/*
 * One-way binding that passes the bound Date to the DateQuestion as its lower limit, with no null
 * check or conversion.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion;

import au.gov.welsarix.elvinor.common.views.DateQuestion;

import java.util.Date;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class MinDateAttribute implements OneWayPropertyViewAttribute<DateQuestion, Date> {
    @Override
    public void updateView(final DateQuestion view, final Date value) {
        view.setMinDate(value);
    }
}
