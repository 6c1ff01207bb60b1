package pdf.content;

import java.util.Arrays;

import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSInteger;

import com.tom_roush.pdfbox.pdmodel.common.COSObjectable;

/**
 * A line dash pattern: a dash array and a phase.
 * 
 */
public final class LineDashPattern 
        implements COSObjectable {

    public final float[] dashArray;
    public final int phase;

    /**
     * An empty dash array with phase 0, which in PDF means a solid line.
     */
    public LineDashPattern() {
        dashArray = new float[0];
        phase = 0;
    }

    /**
     * Creates a new Line Dash Pattern from the entries of the given array.
     * 
     * @param array The dash array
     * @param phase The phase of the pattern
     * 
     */
    public LineDashPattern(COSArray array, int phase) {
        dashArray = array.toFloatArray();
        this.phase = phase;
    }
    
    @Override
    public COSBase getCOSObject() {
        // Builds the operand form [array phase]; for example, dashes {3, 2} with phase 1 become
        // [[3 2] 1].
        COSArray dashOperand = new COSArray();
        COSArray dashArrayObj = new COSArray();
        dashArrayObj.setFloatArray(dashArray);
        dashOperand.add(dashArrayObj);
        // Phase is held as an int, so it is always written as an integer.
        dashOperand.add(COSInteger.get(phase));
        return dashOperand;
    }
    
    @Override
    public String toString() {
        return "PDLineDashPattern{" +
                "array=" + Arrays.toString(dashArray) +
                ", phase=" + phase + '}';
    }
    
}
