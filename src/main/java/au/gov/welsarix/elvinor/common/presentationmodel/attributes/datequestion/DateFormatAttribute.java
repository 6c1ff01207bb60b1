/*
 * One-way binding that turns a bound pattern string into a SimpleDateFormat with an English locale
 * and passes it to the DateQuestion.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion;

import au.gov.welsarix.elvinor.common.views.DateQuestion;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class DateFormatAttribute implements OneWayPropertyViewAttribute<DateQuestion, String> {
    @Override
    public void updateView(final DateQuestion view, final String value) {
        // A new formatter is built on each update, and an invalid pattern makes the
        // SimpleDateFormat constructor throw.
        view.setDateFormat(new SimpleDateFormat(value, Locale.ENGLISH));
    }
}
