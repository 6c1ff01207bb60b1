package measurement;

import com.google.android.gms.internal.measurement.wc_2;

import java.util.List;

/**
 * Stateless shared instance; every get() call returns whatever wc_2.b() returns at that moment.
 */
public final class FlagSupplierA1 implements FlagSupplier {
    public static final FlagSupplierA1 INSTANCE = new FlagSupplierA1();

    @Override
    public final Object get() {
        // reading the list forces FlagDefinitions to be initialized
        List flags = FlagDefinitions.flags;
        return wc_2.b();
    }
}
