package au.gov.welsarix.elvinor.anb.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Care details: a child entered care recently within 91 days; dates typed in keep the last good one. */
@RunWith(RobolectricTestRunner.class)
public class CareDetailsTest {

    @Test
    public void enteredCareIsRecentForUnderNinetyOneDays() {
        CareDetails care = new CareDetails();
        Calendar now = Calendar.getInstance();
        assertFalse(care.isEnteredCareRecent(now));

        Calendar entered = (Calendar) now.clone();
        entered.add(Calendar.DAY_OF_MONTH, -90);
        care.setDateEnteredCare(entered.getTime());
        assertTrue(care.isEnteredCareRecent(now));

        entered.add(Calendar.DAY_OF_MONTH, -1);
        care.setDateEnteredCare(entered.getTime());
        assertFalse(care.isEnteredCareRecent(now));
    }

    @Test
    public void badReturnToWorkTextKeepsTheDateAndNullClearsIt() {
        CareDetails care = new CareDetails();
        care.setDateReturnedToWorkText("03 Feb 2026");
        assertEquals("03 Feb 2026", care.formatDateReturnedToWork());

        care.setDateReturnedToWorkText("not a date");
        assertEquals("03 Feb 2026", care.formatDateReturnedToWork());

        care.setDateReturnedToWorkText(null);
        assertEquals("", care.formatDateReturnedToWork());
    }
}
