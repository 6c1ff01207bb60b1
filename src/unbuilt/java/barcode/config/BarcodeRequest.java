/*
 * Holds a barcode request made of detector options and model info. Each static setter rejects null
 * by calling getClass, stores the value and sets its bit in bitField: 1 for detector options, 2
 * for model info. BarcodeRequestBuilder calls these setters on the instance it holds, and
 * newBuilder casts the result of f() on the shared default instance to a builder.
 */
package barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s3_2;

public final class BarcodeRequest extends l2_2<BarcodeRequest, BarcodeRequestBuilder> implements s3_2 {
    private static final BarcodeRequest defaultInstance;
    private int bitField;
    private DetectorOptions detectorOptions;
    private ModelInfo modelInfo;

    public static BarcodeRequestBuilder newBuilder() {
        return (BarcodeRequestBuilder) defaultInstance.f();
    }

    public static BarcodeRequest getDefaultInstance() {
        return defaultInstance;
    }

    public static void setDetectorOptions(BarcodeRequest request, DetectorOptions detectorOptions) {
        detectorOptions.getClass();
        request.detectorOptions = detectorOptions;
        request.bitField |= 1;
    }

    public static void setModelInfo(BarcodeRequest request, ModelInfo modelInfo) {
        modelInfo.getClass();
        request.modelInfo = modelInfo;
        request.bitField |= 2;
    }

    /**
     * Dispatches on method: 1 returns byte 1, 3 returns l2_2.y over the default instance and a
     * three-element array, 4 a new request, 5 a new builder, 6 the default instance, and any other
     * code null. For example, method 4 gives i = 3, which reaches new BarcodeRequest().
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
                    return new BarcodeRequestBuilder(null);
                }
                return new BarcodeRequest();
            }
            Object[] objArr = new Object[]{"", "", ""};
            return l2_2.y(defaultInstance, "", objArr);
        }
        return (byte) 1;
    }

    static {
        // The default instance is created once at class load and passed to l2_2.z with the class;
        // newBuilder and getDefaultInstance both depend on it.
        BarcodeRequest request = new BarcodeRequest();
        defaultInstance = request;
        l2_2.z(BarcodeRequest.class, request);
    }
}
