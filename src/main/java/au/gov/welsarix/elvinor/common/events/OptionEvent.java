/*
 * Carries one Option to subscribers of this event type.
 */
package au.gov.welsarix.elvinor.common.events;

import au.gov.welsarix.elvinor.common.model.Option;

public class OptionEvent extends Event {
    private Option option;

    public OptionEvent(Option option) {
        this.option = option;
    }

    public Option getOption() {
        return option;
    }
}
