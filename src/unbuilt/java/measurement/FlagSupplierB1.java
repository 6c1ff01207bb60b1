package measurement;

import com.google.android.gms.internal.measurement.ac_2;

import java.util.List;

/**
 * Stateless shared instance; every get() call returns whatever ac_2.d() returns at that moment.
 */
public final class FlagSupplierB1 implements FlagSupplier {
    public static final FlagSupplierB1 INSTANCE = new FlagSupplierB1();

    @Override
    public final Object get() {
        // reading the list forces FlagDefinitions to be initialized
        List flags = FlagDefinitions.flags;
        return ac_2.d();
    }
}
