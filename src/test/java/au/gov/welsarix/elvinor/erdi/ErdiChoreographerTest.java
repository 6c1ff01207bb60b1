package au.gov.welsarix.elvinor.erdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import au.gov.welsarix.elvinor.erdi.model.State;
import au.gov.welsarix.elvinor.erdi.views.ErdiFormViewCallable;
import au.gov.welsarix.elvinor.erdi.views.dls.JalraNoCallable;
import au.gov.welsarix.elvinor.erdi.views.dls.JalraNoView;
import au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListViewCallable;
import au.gov.welsarix.elvinor.erdi.views.extension.ExtensionConfirmedViewCallable;
import au.gov.welsarix.elvinor.erdi.views.singlechoice.SingleChoiceViewCallable;
import au.gov.welsarix.elvinor.erdi.views.summary.SummaryViewCallable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which screen each erdi state shows. */
@RunWith(RobolectricTestRunner.class)
public class ErdiChoreographerTest {

    private final ErdiChoreographer choreographer = new ErdiChoreographer();

    @Test
    public void eachStateGetsItsScreenAndFormStatesShareTheFormView() {
        assertTrue(choreographer.handleStateChange(State.EARNINGS_SUMMARY) instanceof SummaryViewCallable);
        assertTrue(choreographer.handleStateChange(State.EMPLOYER_LIST) instanceof EmployerListViewCallable);
        assertTrue(choreographer.handleStateChange(State.UPDATE_REASON) instanceof SingleChoiceViewCallable);
        assertTrue(choreographer.handleStateChange(State.PREVIOUS_EMPLOYER) instanceof SingleChoiceViewCallable);
        assertTrue(choreographer.handleStateChange(State.EXTENSION_CONFIRMED) instanceof ExtensionConfirmedViewCallable);
        for (State form : new State[]{State.SELF_EMPLOYMENT, State.EMPLOYER_DETAILS, State.EARNINGS_DETAILS, State.CEASE_EMPLOYMENT}) {
            assertEquals(ErdiFormViewCallable.class, choreographer.handleStateChange(form).getClass());
        }
        assertTrue(choreographer.handleStateChange(State.DLS) instanceof JalraNoCallable);
        assertEquals(JalraNoView.class.getSimpleName(), choreographer.handleStateChange(State.DLS).getName());
    }

    @Test(expected = RuntimeException.class)
    public void aStateWithoutAScreenIsAnError() {
        choreographer.handleStateChange(State.NEXT_STEPS);
    }
}
