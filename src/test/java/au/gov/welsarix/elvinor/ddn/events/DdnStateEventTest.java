package au.gov.welsarix.elvinor.ddn.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.Parcel;

import au.gov.welsarix.elvinor.ddn.states.StateEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deductions state changes: codes from the script, the "no previous state" rules, parcelling. */
@RunWith(RobolectricTestRunner.class)
public class DdnStateEventTest {

    @Test
    public void codesResolveAndEachEditVariantOwnsItsState() {
        assertSame(StateEnum.TOP_5, StateEnum.fromCode("TOP_5"));
        try {
            StateEnum.fromCode("top_5");
            fail("codes are matched exactly");
        } catch (IllegalArgumentException expected) {
            // expected
        }
        assertNotSame(StateEnum.EDIT_CENTREPAY_WITH_TARGET_DATE.getUiState(), StateEnum.EDIT_CENTREPAY_WITH_TARGET_DATE_SUBMITTABLE.getUiState());
        assertSame(StateEnum.EDIT_CENTREPAY_WITH_TARGET_DATE, StateEnum.EDIT_CENTREPAY_WITH_TARGET_DATE.getUiState().getState());
        assertEquals("editTaxDeductionFragment", StateEnum.TAX_DEDUCTION_EDIT_SUBMITTABLE.getFragmentName());
    }

    @Test
    public void undefinedOldStateMeansNoPreviousState() {
        DdnStateEvent event = new DdnStateEvent("READY", "undefined");

        assertNull(event.getOldState());
        assertTrue(event.newStateIs(StateEnum.INITIAL, StateEnum.READY));
        assertFalse(event.oldStateWas(StateEnum.INITIAL, StateEnum.READY));
        assertTrue(event.isOldStateAJavaScriptState());
        assertFalse(event.closeDialog().isClosedDialog());
        assertFalse(event.isMoveBackwards());

        DdnStateEvent toHelp = new DdnStateEvent("HELP", "READY");
        assertSame(StateEnum.READY, toHelp.getOldState());
        assertFalse(toHelp.isNewStateAJavaScriptState());
    }

    @Test
    public void parcelKeepsStatesAndData() {
        Bundle data = new Bundle();
        data.putString("amount", "12.50");
        DdnStateEvent event = new DdnStateEvent(StateEnum.REVIEW, StateEnum.TAX_DEDUCTION_ADD);
        event.setDataForNewState(data);

        Parcel parcel = Parcel.obtain();
        event.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DdnStateEvent restored = DdnStateEvent.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertSame(StateEnum.REVIEW, restored.getNewState());
        assertSame(StateEnum.TAX_DEDUCTION_ADD, restored.getOldState());
        assertEquals("12.50", restored.getDataForNewState().getString("amount"));
    }
}
