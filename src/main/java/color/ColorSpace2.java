package color;

import com.tom_roush.pdfbox.pdmodel.common.COSObjectable;

/**
 * Base for color spaces; subclasses also supply their PDF object form.
 */
public abstract class ColorSpace2 implements COSObjectable
{
    /**
     * Returns the name of the color space.
     */
    public abstract String getName();

    /**
     * Returns the number of components this color space has for a color.
     */
    public abstract int getNumberOfComponents();

}
