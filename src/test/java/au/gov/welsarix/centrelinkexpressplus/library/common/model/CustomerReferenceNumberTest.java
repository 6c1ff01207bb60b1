package au.gov.welsarix.centrelinkexpressplus.library.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerReferenceNumberTest {

    @Test
    public void checkLetterIsVerifiedOrAppendedAfterSpacesAndCaseAreNormalised() {
        assertEquals("123 456 789T", CustomerReferenceNumber.parseWithCheckDigit("123 456 789t").getFormattedCrn());
        assertEquals("123456789T", new CustomerReferenceNumber("123456789", false).toString());
        // A letter from the check set that is not this number's check letter.
        assertNull(CustomerReferenceNumber.parseWithCheckDigit("123456789X").getFormattedCrn());
        // Nine digits where a check letter is expected, and a letter outside the check set.
        assertNull(CustomerReferenceNumber.parseWithCheckDigit("123456789").getFormattedCrn());
        assertNull(CustomerReferenceNumber.parseWithCheckDigit("123456789Z").getFormattedCrn());
    }
}
