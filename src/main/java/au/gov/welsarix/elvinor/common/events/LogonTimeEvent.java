/*
 * Event carrying one Date, stored exactly as given and exposed through a public field and a
 * getter.
 */
package au.gov.welsarix.elvinor.common.events;

import java.util.Date;

public class LogonTimeEvent extends Event {
    public Date date;

    public LogonTimeEvent(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
