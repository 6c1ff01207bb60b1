/*
 * Builds DetectorOptions by changing its held instance b. Each setter runs u() and clears c_3 if
 * that flag is set, then calls the matching static setter with either the bytes as given or the
 * g() result of a SizeConfigListBuilder, and returns this for chaining.
 */
package barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;

public final class DetectorOptionsBuilder extends f2_2 implements s3_2 {
    public DetectorOptionsBuilder() {
        super(DetectorOptions.getDefaultInstance());
    }

    /**
     * The argument is unused; the builder always starts from the DetectorOptions default instance.
     */
    public DetectorOptionsBuilder(DetectorOptionsAccess other) {
        this();
    }

    public final DetectorOptionsBuilder setSizeConfigList(SizeConfigListBuilder builder) {
        if (this.c_3) {
            u();
            this.c_3 = false;
        }
        DetectorOptions.setSizeConfigList((DetectorOptions) this.b, (SizeConfigList) builder.g());
        return this;
    }

    public final DetectorOptionsBuilder setModelBytes(zzdb modelBytes) {
        if (this.c_3) {
            u();
            this.c_3 = false;
        }
        DetectorOptions.setModelBytes((DetectorOptions) this.b, modelBytes);
        return this;
    }
}
