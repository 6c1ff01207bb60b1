package pdf.content;

import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDFontFactory;

import java.io.IOException;

import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSNumber;

import com.tom_roush.pdfbox.pdmodel.common.COSObjectable;

/**
 * Wraps an operand array whose first entry is a dictionary and whose second entry is a number.
 *
 */
public class GraphicsOperands implements COSObjectable {
    
    public COSArray operands;

    public GraphicsOperands(COSArray operands) {
        this.operands = operands;
    }
    
    /**
     * Wraps the first operand with {@link PdfObjectFactory} if it is a dictionary, otherwise returns null.
     */
    public PDFont getFirstDictionary() throws IOException {
        // A first entry that is not a dictionary gives null instead of an exception, so callers
        // must check the result.
        COSBase object = operands.getObject(0);
        if (object instanceof COSDictionary) {
            return PDFontFactory.createFont((COSDictionary) object);
        } else {
            return null;
        }
    }
    
    /**
    * Get the second operand as a float.
    */
    public float getSecondNumber() {
        // Throws ClassCastException when the second entry is not a COSNumber; there is no type
        // check first.
        return ((COSNumber) operands.get(1)).floatValue();
    }

    @Override
    public COSBase getCOSObject() {
        return operands;
    }
    
}
