package pdf.content;

import java.io.IOException;

import pdfobjects.PdfBaseObject;
import pdfobjects.PdfDictionary;
import pdfobjects.PdfNames;
import pdfobjects.PdfStream;

import pdfresources.ResourceCache;
import pdfresources.ResourceCacheEntry;

import pdfwrappers.PdfObjectWrapper;
import pdfwrappers.PdfStreamWrapper;

import xobjectgroups.GroupXObject;
import xobjectgroups.TransparencyGroupXObject;

import xobjectimages.ImageXObject;

/**
 * Base class for all XObjects.
 *
 */
public class XObject implements PdfObjectWrapper {

    public final PdfStreamWrapper stream;

    /**
     * Writes Type and Subtype into the given stream, so creating the wrapper changes the
     * underlying dictionary.
     */
    public XObject(PdfStream stream, PdfNames xObjectType) {
        this.stream = new PdfStreamWrapper(stream);
        stream.setName(PdfNames.TYPE, PdfNames.XOBJECT.getName());
        stream.setName(PdfNames.SUBTYPE,xObjectType.getName());
    }

    /**
     * Creates the XObject that matches the subtype of the given stream.
     *
     * @param base The xobject stream.
     * @param res The resource cache, may be null.
     * @return The XObject, or null if base is null.
     * @throws IOException If base is not a stream or its subtype is not known.
     */
    public static XObject createXObject(PdfBaseObject base, ResourceCache res) throws IOException {
        if (base == null) {
            return null;
        }
        if (!(base instanceof PdfStream)) {
            throw new IOException("Unexpected object type: " + base.getClass().getName());
        }
        PdfStream stream = (PdfStream) base;
        String subType = stream.getNameAsString(PdfNames.SUBTYPE);
        if (PdfNames.IMAGE.getName().equals(subType)) {
            // Images receive the whole resource cache, while groups receive only its entry.
            return new ImageXObject(new PdfStreamWrapper(stream), res);
        } else if (PdfNames.GROUP.getName().equals(subType)) {
            // A null res gives the group a null cache entry instead of failing.
            ResourceCacheEntry cache = res != null ? res.getCacheEntry() : null;
            // Throws ClassCastException if SMask is present but is not a dictionary.
            PdfDictionary sMaskDict = (PdfDictionary) stream.getDictionaryObject(PdfNames.SMASK);
            // Only an SMask whose MaskType is TRANSPARENCY gives a transparency group; a missing
            // SMask or any other MaskType gives a plain GroupXObject.
            if (sMaskDict != null && PdfNames.TRANSPARENCY.equals(sMaskDict.getItem(PdfNames.MASK_TYPE))) {
                return new TransparencyGroupXObject(stream, cache);
            } else {
                return new GroupXObject(stream, cache);
            }
        } else if (PdfNames.FORM.getName().equals(subType)) {
            return new FormXObject(stream);
        } else {
            // Any subtype that matches no branch, including an absent one, ends here.
            throw new IOException("Invalid XObject Subtype: " + subType);
        }
    }

    /**
     * @return The stream for this xobject.
     */
    @Override
    public final PdfStream getPdfObject() {
        return stream.getStream();
    }

    /**
     * Like the PdfStream constructor, but it reuses the given wrapper instead of making a new one.
     */
    public XObject(PdfStreamWrapper stream, PdfNames xObjectType) {
        this.stream = stream;
        stream.getStream().setName(PdfNames.TYPE, PdfNames.XOBJECT.getName());
        stream.getStream().setName(PdfNames.SUBTYPE, xObjectType.getName());
    }

}
