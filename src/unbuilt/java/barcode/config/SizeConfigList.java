/*
 * Holds a list of SizeConfig entries, created by l2_2.v in the constructor. addSizeConfig rejects
 * a null entry through getClass, replaces the list with l2_2.w of it when a() returns false, then
 * adds the entry; SizeConfigListBuilder calls it with built configs. B answers codes 1, 3, 4, 5
 * and 6 like the other config types, with its code 3 case passing SizeConfig.class in the array;
 * other codes give null.
 */
package barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t2_2;

public final class SizeConfigList extends l2_2 implements s3_2 {
    private static final SizeConfigList defaultInstance;
    private t2_2 sizeConfigs;

    public SizeConfigList() {
        this.sizeConfigs = l2_2.v();
    }

    public static SizeConfigListBuilder newBuilder() {
        return (SizeConfigListBuilder) defaultInstance.f();
    }

    public static SizeConfigList getDefaultInstance() {
        return defaultInstance;
    }

    public static void addSizeConfig(SizeConfigList sizeConfigList, SizeConfig value) {
        // The null check runs before the list is touched, so a null entry throws without replacing
        // the list.
        value.getClass();
        t2_2 value2 = sizeConfigList.sizeConfigs;
        if (!value2.a()) {
            sizeConfigList.sizeConfigs = l2_2.w(value2);
        }
        sizeConfigList.sizeConfigs.add(value);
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
                    return new SizeConfigListBuilder(null);
                }
                return new SizeConfigList();
            }
            Object[] objArr = new Object[]{"", SizeConfig.class};
            return l2_2.y(defaultInstance, "", objArr);
        }
        return (byte) 1;
    }

    static {
        // The default instance is created and passed to l2_2.z at class load.
        SizeConfigList sizeConfigList = new SizeConfigList();
        defaultInstance = sizeConfigList;
        l2_2.z(SizeConfigList.class, sizeConfigList);
    }
}
