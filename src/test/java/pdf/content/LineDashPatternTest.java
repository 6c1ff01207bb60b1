package pdf.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LineDashPatternTest {

    /** Dashes {3, 2} with phase 1 are written as the operands [[3 2] 1]. */
    @Test
    public void writesArrayThenPhase() {
        COSArray dashes = new COSArray();
        dashes.setFloatArray(new float[]{3, 2});

        COSArray operands = (COSArray) new LineDashPattern(dashes, 1).getCOSObject();

        assertEquals(2, operands.size());
        assertArrayEquals(new float[]{3, 2}, ((COSArray) operands.get(0)).toFloatArray(), 0f);
        assertEquals(COSInteger.get(1), operands.get(1));
    }
}
