package pdf.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSFloat;
import com.tom_roush.pdfbox.cos.COSName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GraphicsOperandsTest {

    /** A first operand that is no dictionary gives no font; the second is read as the size. */
    @Test
    public void nameInsteadOfDictionaryGivesNullAndSizeIsRead() throws Exception {
        COSArray operands = new COSArray();
        operands.add(COSName.getPDFName("F1"));
        operands.add(new COSFloat(12.5f));

        GraphicsOperands graphicsOperands = new GraphicsOperands(operands);

        assertNull(graphicsOperands.getFirstDictionary());
        assertEquals(12.5f, graphicsOperands.getSecondNumber(), 0f);
    }
}
