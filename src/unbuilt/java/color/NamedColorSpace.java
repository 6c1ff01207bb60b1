package color;

import pdfobjects.PdfBaseObject;
import pdfobjects.PdfNames;

public abstract class NamedColorSpace extends ColorSpace2
{
    @Override
    public PdfBaseObject getBaseObject() {
        // A named space is written as the PDF name matching getName().
        return PdfNames.getPdfName(getName());
    }

    @Override
    public String toString() {return getName(); }

}
