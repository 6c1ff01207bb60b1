package au.gov.elvinor.paidparentalleave;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateTest {

    @Test
    public void scriptStateNamesPickTheScreenAndTheTransitionToIt() {
        State state = State.Companion.fromJavaScript("CLAIMED_FLEXI_DAYS");
        assertEquals(R.id.claimed_flexi_days_fragment, state.getViewId());
        assertEquals(R.id.one_to_three, state.getTransitionId());
        assertEquals(-1, State.Companion.fromJavaScript("INITIALISING").getTransitionId());
    }

    @Test(expected = IllegalArgumentException.class)
    public void stateNamesMatchOnlyInTheirOwnCase() {
        State.Companion.fromJavaScript("receipt");
    }
}
