/*
 * Derives both the COS object and the string form of a colour space from getName, so subclasses
 * only supply the name.
 */
package color;

import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSName;

public abstract class NamedColorSpace extends ColorSpace2
{
    @Override
    public COSBase getCOSObject() {
        return COSName.getPDFName(getName());
    }

    @Override
    public String toString() {return getName(); }

}
