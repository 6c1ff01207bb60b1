/*
 * Event carrying an imported income total and an hours figure, both kept as the strings they
 * arrived in with no parsing or checks.
 */
package au.gov.welsarix.centrelinkexpressplus.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class ImportIncomeEvent extends Event {
    private final String total;
    private final String hours;

    public ImportIncomeEvent(String total, String hours) {
        this.total = total;
        this.hours = hours;
    }

    public String getTotal() {
        return total;
    }

    public String getHours() {
        return hours;
    }
}
