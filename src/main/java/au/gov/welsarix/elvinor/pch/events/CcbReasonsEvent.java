/*
 * Posts a list of reason strings through either send overload.
 */
package au.gov.welsarix.elvinor.pch.events;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CcbReasonsEvent extends AbstractPchEvent {

    private final List<String> reasons = new ArrayList<>(4);

    /**
     * Copies the given list into its own, so later changes to the caller's list do not reach
     * subscribers; null or empty input leaves the event with an empty list.
     */
    private CcbReasonsEvent(List<String> reasons) {
        if (reasons != null && !reasons.isEmpty()) {
            this.reasons.addAll(reasons);
        }
    }

    public static void send(String... reasons) {
        (new CcbReasonsEvent(Arrays.asList(reasons))).post();
    }

    public List<String> getReasons() {
        return reasons;
    }

    public static void send(List<String> reasons) {
        (new CcbReasonsEvent(reasons)).post();
    }
}
