/*
 * Event carrying a single left flag that tells listeners which of two image views changed.
 */
package au.gov.welsarix.centrelinkexpressplus.library.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class PersonaliseImageViewChangeEvent extends Event {

    private final boolean left;

    public PersonaliseImageViewChangeEvent(boolean left) {
        this.left = left;
    }

    public boolean isLeft() {
        return left;
    }
}
