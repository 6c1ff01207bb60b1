package measurement;

import com.google.android.gms.internal.measurement.zc_2;

import java.util.List;

/**
 * Stateless shared instance; every get() call returns whatever zc_2.c() returns at that moment.
 */
public final class FlagSupplierC2 implements FlagSupplier {
    public static final FlagSupplierC2 INSTANCE = new FlagSupplierC2();

    @Override
    public final Object get() {
        // reading the list forces FlagDefinitions to be initialized
        List flags = FlagDefinitions.flags;
        return zc_2.c();
    }
}
