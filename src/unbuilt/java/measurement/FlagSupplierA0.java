package measurement;

import com.google.android.gms.internal.measurement.ob_2;

import java.util.List;

/**
 * Stateless shared instance; every get() call returns whatever ob_2.p() returns at that moment.
 */
public final class FlagSupplierA0 implements FlagSupplier {
    public static final FlagSupplierA0 INSTANCE = new FlagSupplierA0();

    @Override
    public final Object get() {
        // reading the list forces FlagDefinitions to be initialized
        List flags = FlagDefinitions.flags;
        return ob_2.p();
    }
}
