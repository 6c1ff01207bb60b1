package pdf.content;

import pdfimages.PdfImage;
import pdfimages.PdfObjectFactory;

import java.io.IOException;

import pdfobjects.PdfArray;
import pdfobjects.PdfBaseObject;
import pdfobjects.PdfDictionary;
import pdfobjects.PdfNumber;

import pdfwrappers.PdfObjectWrapper;

/**
 * Wraps an operand array whose first entry is a dictionary and whose second entry is a number.
 *
 */
public class GraphicsOperands implements PdfObjectWrapper {
    
    public PdfArray operands;

    public GraphicsOperands(PdfArray operands) {
        this.operands = operands;
    }
    
    /**
     * Wraps the first operand with {@link PdfObjectFactory} if it is a dictionary, otherwise returns null.
     */
    public PdfImage getFirstDictionary() throws IOException {
        // A first entry that is not a dictionary gives null instead of an exception, so callers
        // must check the result.
        PdfBaseObject object = operands.getObject(0);
        if (object instanceof PdfDictionary) {
            return PdfObjectFactory.create((PdfDictionary) object);
        } else {
            return null;
        }
    }
    
    /**
    * Get the second operand as a float.
    */
    public float getSecondNumber() {
        // Throws ClassCastException when the second entry is not a PdfNumber; there is no type
        // check first.
        return ((PdfNumber) operands.get(1)).floatValue();
    }

    @Override
    public PdfBaseObject getPdfObject() {
        return operands;
    }
    
}
