/*
 * Event pairing a String name with a PeriodModel, both fixed at construction and exposed through
 * plain getters; neither is checked, so either is null if the sender passes null.
 */
package au.gov.welsarix.elvinor.res.events;

import au.gov.welsarix.elvinor.common.events.Event;
import au.gov.welsarix.elvinor.res.employersummary.PeriodModel;

public class SelectedPeriodEvent extends Event {
    private final String name;
    private final PeriodModel periodModel;

    public SelectedPeriodEvent(String name, PeriodModel periodModel) {
        this.name = name;
        this.periodModel = periodModel;
    }

    public String getName() {
        return name;
    }

    public PeriodModel getPeriodModel() {
        return periodModel;
    }
}
