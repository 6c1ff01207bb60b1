/*
 * Builds a SizeConfig by changing the instance held in b through SizeConfig's static methods for x
 * scales, y scales, width hint and height hint. Each method first runs u() and clears c_3 when
 * that flag is set, then makes its change and returns this, so calls chain and may come in any
 * order.
 */
package barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s3_2;

public final class SizeConfigBuilder extends f2_2 implements s3_2 {
    public SizeConfigBuilder() {
        super(SizeConfig.getDefaultInstance());
    }

    /**
     * The argument is not read; construction always starts from the SizeConfig default instance.
     */
    public SizeConfigBuilder(SizeConfigAccess other) {
        this();
    }

    public final SizeConfigBuilder addXScale(float value) {
        if (this.c_3) {
            u();
            this.c_3 = false;
        }
        SizeConfig.addXScale((SizeConfig) this.b, value);
        return this;
    }

    public final SizeConfigBuilder addYScale(float value) {
        if (this.c_3) {
            u();
            this.c_3 = false;
        }
        SizeConfig.addYScale((SizeConfig) this.b, value);
        return this;
    }

    public final SizeConfigBuilder setWidthHint(int value) {
        if (this.c_3) {
            u();
            this.c_3 = false;
        }
        SizeConfig.setWidthHint((SizeConfig) this.b, value);
        return this;
    }

    public final SizeConfigBuilder setHeightHint(int value) {
        if (this.c_3) {
            u();
            this.c_3 = false;
        }
        SizeConfig.setHeightHint((SizeConfig) this.b, value);
        return this;
    }
}
