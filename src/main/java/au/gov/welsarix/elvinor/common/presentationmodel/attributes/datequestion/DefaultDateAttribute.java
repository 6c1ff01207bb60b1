/*
 * One-way binding that passes the bound Date straight to the DateQuestion's default date,
 * including null, with no check or conversion.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion;

import au.gov.welsarix.elvinor.common.views.DateQuestion;

import java.util.Date;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class DefaultDateAttribute implements OneWayPropertyViewAttribute<DateQuestion, Date> {
    @Override
    public void updateView(final DateQuestion view, final Date value) {
        view.setDefaultDate(value);
    }
}
