package shared.core.lib.res;

/** Binding variable ids of the date rent started screen (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
