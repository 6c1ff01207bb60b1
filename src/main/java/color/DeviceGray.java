/*
 * Single-component gray colour space named after COSName.DEVICEGRAY. Each instance keeps its own
 * starting colour with the value 0.
 */
package color;

import com.tom_roush.pdfbox.cos.COSName;

/**
 * PDDeviceGray.
 */
public final class DeviceGray extends NamedColorSpace {

    public static final DeviceGray INSTANCE = new DeviceGray();
    public final PDColor initialColor;
    public DeviceGray()
    {
        // There is one value because getNumberOfComponents is 1, so getComponents on this colour
        // yields [0].
        float[] gray = new float[] { 0 };
        initialColor = new PDColor(gray, this);
    }

    @Override
    public String getName() {
        return COSName.DEVICEGRAY.getName();
    }

    @Override
    public int getNumberOfComponents()
    {
        return 1;
    }

    public PDColor getInitialColor(){ return initialColor; }
}
