package color;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.tom_roush.pdfbox.cos.COSName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorSpaceTest {

    /** A colour gives as many components as its space has: short ones padded with 0, long ones cut. */
    @Test
    public void componentsFollowTheSpace() {
        assertArrayEquals(new float[]{0.5f, 0, 0}, new PDColor(new float[]{0.5f}, DeviceRGB.INSTANCE).getComponents(), 0f);
        assertArrayEquals(new float[]{0.2f}, new PDColor(new float[]{0.2f, 0.7f}, DeviceGray.INSTANCE).getComponents(), 0f);
        assertArrayEquals(new float[]{0.2f, 0.7f}, new PDColor(new float[]{0.2f, 0.7f}, null).getComponents(), 0f);
    }

    @Test
    public void rgbOfAWrongLengthIsBlackAndNamedSpacesWriteTheirName() {
        assertArrayEquals(new float[]{0, 0, 0}, DeviceRGB.INSTANCE.toRgb(new float[]{1f}), 0f);
        assertEquals(COSName.DEVICEGRAY, DeviceGray.INSTANCE.getCOSObject());
        assertEquals("DeviceRGB", DeviceRGB.INSTANCE.toString());
    }
}
