/*
 * Event that carries the date a DateQuestion reports to a bound command; unlike most view events,
 * it is built with no source view.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion;

import java.util.Date;

import org.robobinding.widget.view.AbstractViewEvent;

public class DateChangedEvent extends AbstractViewEvent {
    public Date date;

    public DateChangedEvent(Date date) {
        super(null);
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
