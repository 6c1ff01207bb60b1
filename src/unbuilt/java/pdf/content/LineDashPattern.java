package pdf.content;

import java.util.Arrays;

import pdfobjects.PdfArray;
import pdfobjects.PdfBaseObject;
import pdfobjects.PdfInteger;

import pdfwrappers.PdfObjectWrapper;

/**
 * A line dash pattern: a dash array and a phase.
 * 
 */
public final class LineDashPattern 
        implements PdfObjectWrapper {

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
    public LineDashPattern(PdfArray array, int phase) {
        dashArray = array.toFloatArray();
        this.phase = phase;
    }
    
    @Override
    public PdfBaseObject getPdfObject() {
        // Builds the operand form [array phase]; for example, dashes {3, 2} with phase 1 become
        // [[3 2] 1].
        PdfArray dashOperand = new PdfArray();
        PdfArray dashArrayObj = new PdfArray();
        dashArrayObj.setFloatArray(dashArray);
        dashOperand.add(dashArrayObj);
        // Phase is held as an int, so it is always written as an integer.
        dashOperand.add(PdfInteger.valueOf(phase));
        return dashOperand;
    }
    
    @Override
    public String toString() {
        return "PDLineDashPattern{" +
                "array=" + Arrays.toString(dashArray) +
                ", phase=" + phase + '}';
    }
    
}
