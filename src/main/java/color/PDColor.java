/*
 * Holds a colour as a copy of its component values, together with the colour space that decides
 * how many of them getComponents returns.
 */
package color;

import java.util.Arrays;

import com.tom_roush.pdfbox.cos.COSName;

public final class PDColor
{
    public final float[] components;
    public final COSName patternName;
    public final ColorSpace2 colorSpace;

    public PDColor(float[] pComponents, ColorSpace2 pColorSpace)
    {
        // Cloned so that later changes to the caller's array do not reach this colour.
        components = pComponents.clone();
        patternName = null;
        colorSpace = pColorSpace;
    }

    /**
     * Pads with zeros or truncates to the space's count: [0.2, 0.4] in DeviceRGB gives [0.2, 0.4,
     * 0.0], and a space reporting 0 gives an empty array. With no space, the result is a full
     * copy.
     */
    public float[] getComponents()
    {
        if (colorSpace == null)
        {
            return components.clone();
        }
        int numberOfColors = colorSpace.getNumberOfComponents();
        return Arrays.copyOf(components, numberOfColors);
    }

    @Override
    public String toString()
    {
        return "PDColor{" +
                "components=" + Arrays.toString(components) +
                ", patternName=" + patternName +
                '}';
    }
}
