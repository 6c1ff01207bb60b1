package au.gov.welsarix.widget.markwon;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DhsMarkdownUtilsTest {

    @Test
    public void phoneNumbersBecomeTelLinksOnce() {
        assertEquals("Call [13 36 14](tel:133614) today",
                DhsMarkdownUtilsKt.linkifyPhoneNumbers("Call 13 36 14 today"));
        // Bold numbers keep their asterisks in the link text only; the leading space stays outside.
        assertEquals("Call [**1800 050 004**](tel:1800050004)",
                DhsMarkdownUtilsKt.linkifyPhoneNumbers("Call **1800 050 004**"));
        // A number that is already a link is left alone.
        assertEquals("[13 36 14](tel:133614)",
                DhsMarkdownUtilsKt.linkifyPhoneNumbers("[13 36 14](tel:133614)"));
    }

    @Test
    public void aPhoneLinkWithWordsBeforeTheNumberIsLeftAlone() {
        assertEquals("[Call 13 36 14](tel:133614)",
                DhsMarkdownUtilsKt.linkifyPhoneNumbers("[Call 13 36 14](tel:133614)"));
    }

    @Test
    public void theSiteIsLinkedUnlessItIsAlreadyALink() {
        assertEquals("Visit [servicesaustralia.gov.au](https://www.servicesaustralia.gov.au)",
                DhsMarkdownUtilsKt.linkServicesAustralia("Visit servicesaustralia.gov.au"));
        assertEquals("[servicesaustralia.gov.au](https://www.servicesaustralia.gov.au)",
                DhsMarkdownUtilsKt.linkServicesAustralia("[servicesaustralia.gov.au](https://www.servicesaustralia.gov.au)"));
    }
}
