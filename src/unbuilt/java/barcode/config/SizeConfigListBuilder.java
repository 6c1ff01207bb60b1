/*
 * Builds a SizeConfigList by adding the g() result of each given SizeConfigBuilder to the held
 * instance b, after running u() and clearing c_3 when that flag is set; addSizeConfig returns this
 * for chaining.
 */
package barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s3_2;

public final class SizeConfigListBuilder extends f2_2 implements s3_2 {
    public SizeConfigListBuilder() {
        super(SizeConfigList.getDefaultInstance());
    }

    public SizeConfigListBuilder(SizeConfigListAccess other) {
        this();
    }

    public final SizeConfigListBuilder addSizeConfig(SizeConfigBuilder builder) {
        if (this.c_3) {
            u();
            this.c_3 = false;
        }
        SizeConfigList.addSizeConfig((SizeConfigList) this.b, (SizeConfig) builder.g());
        return this;
    }
}
