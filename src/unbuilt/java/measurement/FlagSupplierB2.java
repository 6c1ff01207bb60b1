package measurement;

import com.google.android.gms.internal.measurement.ob_2;

import java.util.List;

public final class FlagSupplierB2 implements FlagSupplier {
    public static final FlagSupplierB2 INSTANCE = new FlagSupplierB2();

    @Override
    public final Object get() {
        // reading the list forces FlagDefinitions to be initialized
        List flags = FlagDefinitions.flags;
        // The cast makes the boxed result an Integer rather than another number type.
        return (int) ob_2.d();
    }
}
