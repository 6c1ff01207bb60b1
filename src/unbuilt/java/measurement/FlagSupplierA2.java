package measurement;

import com.google.android.gms.internal.measurement.zc_2;

import java.util.List;

/**
 * Stateless shared instance; every get() call returns whatever zc_2.d() returns at that moment.
 */
public final class FlagSupplierA2 implements FlagSupplier {
    public static final FlagSupplierA2 INSTANCE = new FlagSupplierA2();

    @Override
    public final Object get() {
        // reading the list forces FlagDefinitions to be initialized
        List flags = FlagDefinitions.flags;
        return zc_2.d();
    }
}
