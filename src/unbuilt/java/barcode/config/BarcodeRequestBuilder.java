/*
 * Builds a BarcodeRequest by changing the instance held in b. Each setter first runs u() and
 * clears c_3 when that flag is set, then stores the g() result of the nested builder through
 * BarcodeRequest's static setters, and returns this for chaining.
 */
package barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s3_2;

public final class BarcodeRequestBuilder extends f2_2<BarcodeRequest, BarcodeRequestBuilder> implements s3_2 {
    public BarcodeRequestBuilder() {
        super(BarcodeRequest.getDefaultInstance());
    }

    /**
     * The argument is ignored; B passes null here when asked for a new builder.
     */
    public BarcodeRequestBuilder(BarcodeRequestAccess other) {
        this();
    }

    public final BarcodeRequestBuilder setDetectorOptions(DetectorOptionsBuilder builder) {
        if (this.c_3) {
            u();
            this.c_3 = false;
        }
        BarcodeRequest.setDetectorOptions((BarcodeRequest) this.b, (DetectorOptions) builder.g());
        return this;
    }

    public final BarcodeRequestBuilder setModelInfo(ModelInfoBuilder builder) {
        if (this.c_3) {
            u();
            this.c_3 = false;
        }
        BarcodeRequest.setModelInfo((BarcodeRequest) this.b, (ModelInfo) builder.g());
        return this;
    }
}
