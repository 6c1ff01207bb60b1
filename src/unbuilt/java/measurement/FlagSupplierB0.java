package measurement;

import com.google.android.gms.internal.measurement.ob_2;

import java.util.List;

/**
 * Stateless shared instance; every get() call returns whatever ob_2.v() returns at that moment.
 */
public final class FlagSupplierB0 implements FlagSupplier {
    public static final FlagSupplierB0 INSTANCE = new FlagSupplierB0();

    @Override
    public final Object get() {
        // reading the list forces FlagDefinitions to be initialized
        List flags = FlagDefinitions.flags;
        return ob_2.v();
    }
}
