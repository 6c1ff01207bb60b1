/*
 * Holds detector settings with defaults set at construction, plus model bytes and an optional
 * SizeConfigList. setSizeConfigList and setModelBytes reject null through getClass, store the
 * value and mark it in bitField with bits 32 and 2. DetectorOptionsBuilder calls these on its held
 * instance. B dispatches like BarcodeRequest's: 1 gives byte 1, 3 the l2_2.y result over a
 * thirteen-element array, 4 a new instance, 5 a new builder, 6 the default, and any other code
 * null.
 */
package barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m5_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;

public final class DetectorOptions extends l2_2 implements s3_2 {
    private static final DetectorOptions defaultInstance;
    private int bitField;
    private int channels;
    private float iouThreshold;
    private q2_2 labelIds;
    private int maxDetections;
    private zzdb modelBytes;
    private String modelPath;
    private int threads;
    private int mode = 1;
    private int inputWidth = 320;
    private SizeConfigList sizeConfigList;
    private float scoreThreshold;
    private m5_2 trackerOptions;

    /**
     * Defaults: zzdb.a as model bytes, maxDetections 10, scoreThreshold 0.5, iouThreshold 0.05, 4
     * channels and 2 threads; the field initializers have already set mode 1 and inputWidth 320
     * before this body runs.
     */
    public DetectorOptions() {
        String str = "";
        this.modelPath = str;
        this.modelBytes = zzdb.a;
        this.maxDetections = 10;
        this.scoreThreshold = 0.5f;
        this.iouThreshold = 0.05f;
        this.labelIds = l2_2.s();
        this.channels = 4;
        this.threads = 2;
    }

    public static DetectorOptionsBuilder newBuilder() {
        return (DetectorOptionsBuilder) defaultInstance.f();
    }

    public static DetectorOptions getDefaultInstance() {
        return defaultInstance;
    }

    public static void setSizeConfigList(DetectorOptions detectorOptions, SizeConfigList sizeConfigList) {
        sizeConfigList.getClass();
        detectorOptions.sizeConfigList = sizeConfigList;
        detectorOptions.bitField |= 32;
    }

    public static void setModelBytes(DetectorOptions detectorOptions, zzdb modelBytes) {
        modelBytes.getClass();
        // The null check comes first, so a null argument throws before bit 2 is set.
        detectorOptions.bitField |= 2;
        detectorOptions.modelBytes = modelBytes;
    }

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
                    return new DetectorOptionsBuilder(null);
                }
                return new DetectorOptions();
            }
            Object[] objArr = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""};
            return l2_2.y(defaultInstance, "", objArr);
        }
        return (byte) 1;
    }

    static {
        // The default instance is built once when the class loads and is passed to l2_2.z.
        DetectorOptions detectorOptions = new DetectorOptions();
        defaultInstance = detectorOptions;
        l2_2.z(DetectorOptions.class, detectorOptions);
    }
}
