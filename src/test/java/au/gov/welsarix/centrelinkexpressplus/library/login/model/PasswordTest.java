package au.gov.welsarix.centrelinkexpressplus.library.login.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Test
    public void lengthIsCheckedBeforeTruncatingAndEscaping() {
        Password shortOne = Password.ofElvinor("12345");
        assertTrue(shortOne.isTooShort());

        Password longOne = Password.ofElvinor("abcdefghij");
        assertFalse(longOne.isTooShort());
        assertEquals("abcdefgh", longOne.getValue());

        assertEquals("abcdef&lt;", Password.ofElvinor("abcdef<").getValue());
    }
}
