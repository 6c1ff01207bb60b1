/*
 * Posts one ObvaLinSummary to subscribers; the field is private with no setter, so it keeps the
 * summary that send passed in.
 */
package au.gov.welsarix.elvinor.pch.events;

import au.gov.welsarix.elvinor.pch.model.ObvaLinSummary;

public class ObvaLinOptionEvent extends AbstractPchEvent {

    private ObvaLinSummary obvaLinSummary;
    private ObvaLinOptionEvent(ObvaLinSummary obvaLinSummary) {
        this.obvaLinSummary = obvaLinSummary;
    }

    public static void send(ObvaLinSummary obvaLinSummary) {
        new ObvaLinOptionEvent(obvaLinSummary).post();
    }

    public ObvaLinSummary getObvaLinSummary() {
        return obvaLinSummary;
    }
}
