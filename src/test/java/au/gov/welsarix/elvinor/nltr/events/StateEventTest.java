package au.gov.welsarix.elvinor.nltr.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import au.gov.welsarix.elvinor.nltr.model.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateEventTest {

    @Test
    public void scriptStateCodesBecomeStates() {
        StateEvent event = new StateEvent("LODGING_RECEIPT", "YEAR_SELECTION");
        assertEquals(State.LODGING_RECEIPT, event.getAfterState());
        assertEquals(State.YEAR_SELECTION, event.getBeforeState());
    }

    @Test
    public void undefinedOrMissingStateLeavesNoState() {
        StateEvent event = new StateEvent("Undefined", null);
        assertNull(event.getAfterState());
        assertNull(event.getBeforeState());
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownCodeIsRejected() {
        new StateEvent("lodging", null);
    }
}
