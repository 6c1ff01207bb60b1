/*
 * Event carrying a new index and the previous one; the no-argument constructor leaves both at
 * Java's default of 0, and both fields stay publicly writable.
 */
package au.gov.welsarix.elvinor.rei.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class HistoricalPeriodChangeEvent extends Event {

    public int index;
    public int oldIndex;

    public HistoricalPeriodChangeEvent() {
        super();
    }

    public HistoricalPeriodChangeEvent(int newIndex, int oldIndex) {
        this.index = newIndex;
        this.oldIndex = oldIndex;
    }

    public int getIndex() {
        return index;
    }

    public int getOldIndex() {
        return oldIndex;
    }

}
