/*
 * Holds size settings: width and height hints, plus x and y scale lists that the constructor
 * creates with l2_2.s. The static setters record each hint's presence in bitField, bit 1 for width
 * and bit 2 for height, while the add methods pass a value to the matching scale list.
 * SizeConfigBuilder calls these on its held instance, and SizeConfigList collects the built
 * configs.
 */
package barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s3_2;

public final class SizeConfig extends l2_2 implements s3_2 {
    private static final SizeConfig defaultInstance;
    private int bitField;
    private int heightHint;
    private int padding;
    private int quality;
    private int widthHint;
    private q2_2 xScales;
    private q2_2 yScales;

    public SizeConfig() {
        this.xScales = l2_2.s();
        this.yScales = l2_2.s();
    }

    public static SizeConfigBuilder newBuilder() {
        return (SizeConfigBuilder) defaultInstance.f();
    }

    public static SizeConfig getDefaultInstance() {
        return defaultInstance;
    }

    public static void setHeightHint(SizeConfig sizeConfig, int heightHint) {
        sizeConfig.bitField |= 2;
        sizeConfig.heightHint = heightHint;
    }

    /**
     * If a() returns false for the current list, xScales is first replaced by l2_2.t of that list;
     * k0 then receives the value on whichever list the field now holds.
     */
    public static void addXScale(SizeConfig sizeConfig, float value) {
        q2_2 value2 = sizeConfig.xScales;
        if (!value2.a()) {
            sizeConfig.xScales = l2_2.t(value2);
        }
        sizeConfig.xScales.k0(value);
    }

    /**
     * Same steps as addXScale, applied to yScales.
     */
    public static void addYScale(SizeConfig sizeConfig, float value) {
        q2_2 value2 = sizeConfig.yScales;
        if (!value2.a()) {
            sizeConfig.yScales = l2_2.t(value2);
        }
        sizeConfig.yScales.k0(value);
    }

    public static void setWidthHint(SizeConfig sizeConfig, int widthHint) {
        sizeConfig.bitField |= 1;
        sizeConfig.widthHint = widthHint;
    }

    /**
     * Dispatch matches the other config types: codes 1, 3, 4, 5 and 6 give byte 1, the l2_2.y
     * result over a seven-element array, a new SizeConfig, a new builder and the default instance;
     * any other code gives null.
     */
    @Override
    public final Object B(int method, Object option, Object instance) {
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return null;
                        }
                        return defaultInstance;
                    }
                    return new SizeConfigBuilder(null);
                }
                return new SizeConfig();
            }
            Object[] objArr = new Object[]{"", "", "", "", "", "", ""};
            return l2_2.y(defaultInstance, "", objArr);
        }
        return (byte) 1;
    }

    static {
        // The shared default instance is made at class load and passed to l2_2.z; both newBuilder
        // and getDefaultInstance read it.
        SizeConfig sizeConfig = new SizeConfig();
        defaultInstance = sizeConfig;
        l2_2.z(SizeConfig.class, sizeConfig);
    }
}
