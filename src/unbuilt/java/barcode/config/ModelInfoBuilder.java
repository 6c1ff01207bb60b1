/*
 * Builds ModelInfo by changing the held instance b through ModelInfo's static setters for primary
 * and secondary bytes. Before each change, u() runs and c_3 is cleared when that flag is set; both
 * setters return this so calls can be chained.
 */
package barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;

public final class ModelInfoBuilder extends f2_2 implements s3_2 {
    public ModelInfoBuilder() {
        super(ModelInfo.getDefaultInstance());
    }

    /**
     * other is ignored and the no-argument constructor runs.
     */
    public ModelInfoBuilder(ModelInfoAccess other) {
        this();
    }

    public final ModelInfoBuilder setPrimaryBytes(zzdb primaryBytes) {
        if (this.c_3) {
            u();
            this.c_3 = false;
        }
        ModelInfo.setPrimaryBytes((ModelInfo) this.b, primaryBytes);
        return this;
    }

    public final ModelInfoBuilder setSecondaryBytes(zzdb secondaryBytes) {
        if (this.c_3) {
            u();
            this.c_3 = false;
        }
        ModelInfo.setSecondaryBytes((ModelInfo) this.b, secondaryBytes);
        return this;
    }
}
