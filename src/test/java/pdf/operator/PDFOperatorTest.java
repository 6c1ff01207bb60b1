package pdf.operator;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PDFOperatorTest {

    /** Operators are shared by name, except the inline-image ones, which carry their own data. */
    @Test
    public void sharedExceptInlineImageOperators() {
        assertSame(PDFOperator.getOperator("Do"), PDFOperator.getOperator("Do"));
        assertNotSame(PDFOperator.getOperator("BI"), PDFOperator.getOperator("BI"));
        assertNotSame(PDFOperator.getOperator("ID"), PDFOperator.getOperator("ID"));
    }

    @Test
    public void nameStartingWithSlashIsRejected() {
        try {
            PDFOperator.getOperator("/Do");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
