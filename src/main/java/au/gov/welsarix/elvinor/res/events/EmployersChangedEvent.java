/*
 * Event carrying a list of Employer objects; the constructor stores the reference as given and
 * getEmployers returns that same list.
 */
package au.gov.welsarix.elvinor.res.events;

import au.gov.welsarix.elvinor.common.events.Event;

import app.summary.Employer;

import java.util.List;

public class EmployersChangedEvent extends Event {
    private final List<Employer> employers;

    public EmployersChangedEvent(List<Employer> employers) {
        this.employers = employers;
    }

    public List<Employer> getEmployers() {
        return employers;
    }
}
