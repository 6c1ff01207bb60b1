package color;

import android.graphics.ColorSpace;
import android.os.Build;

import com.tom_roush.pdfbox.cos.COSBase;

/**
 * JPX colour space, a wrapper for an Android colour space.
 */
public final class AndroidColorSpace extends ColorSpace2
{
    public final ColorSpace colorSpace;

    public AndroidColorSpace(ColorSpace cs)
    {
        colorSpace = cs;
    }

    @Override
    public String getName() {
        return "AndroidColorSpace: Unsupported";
    }

    @Override
    public int getNumberOfComponents()
    {
        // Only from API level O on is getComponentCount queried; otherwise 0 is reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            return colorSpace.getComponentCount();
        } else {
            return 0;
        }
    }

    @Override
    public COSBase getCOSObject() {
        // Has no PDF object form, so any call throws.
        throw new UnsupportedOperationException("JPX color spaces don't have COS objects");
    }

}
