package measurement;

import com.google.android.gms.internal.measurement.ob_2;

import java.util.List;

/**
 * Stateless shared instance; every get() call returns whatever ob_2.u() returns at that moment.
 */
public final class FlagSupplierC0 implements FlagSupplier {
    public static final FlagSupplierC0 INSTANCE = new FlagSupplierC0();

    @Override
    public final Object get() {
        // reading the list forces FlagDefinitions to be initialized
        List flags = FlagDefinitions.flags;
        return ob_2.u();
    }
}
