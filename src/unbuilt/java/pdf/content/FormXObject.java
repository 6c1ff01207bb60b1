package pdf.content;

import pdfobjects.PdfNames;
import pdfobjects.PdfStream;

/**
 * An XObject with the subtype {@link PdfNames#FORM}.
 *
 */
public class FormXObject extends XObject {

    /**
     * Creates a new Form XObject.
     *
     * @param stream The XObject stream.
     */
    public FormXObject(PdfStream stream) {
        // The base constructor also writes Type XObject and Subtype Form into the stream
        // dictionary.
        super(stream, PdfNames.FORM);
    }

}
