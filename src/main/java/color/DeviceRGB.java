/*
 * Three-component RGB colour space that keeps a black starting colour, which toRgb falls back to
 * when its input is the wrong size.
 */
package color;

import com.tom_roush.pdfbox.cos.COSName;

/**
 * PDDeviceRGB
 */
public final class DeviceRGB extends NamedColorSpace {
    public static final DeviceRGB INSTANCE = new DeviceRGB();

    public final PDColor initialColor;

    public DeviceRGB()
    {
        float[] black = new float[] { 0, 0, 0 };
        initialColor = new PDColor(black, this);
    }

    @Override
    public String getName() {
        return COSName.DEVICERGB.getName();
    }

    @Override
    public int getNumberOfComponents()
    {
        return 3;
    }

    /**
     * Input of length 3 is returned as the same array, not a copy. Any other length, e.g. [0.5],
     * yields a new [0, 0, 0] taken from initialColor.getComponents.
     */
    public float[] toRgb(float[] value)
    {
        if (value.length != 3)
        {
            return initialColor.getComponents();
        }
        return value;
    }
}
