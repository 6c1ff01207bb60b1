package shared.mobile.core.feature;

/** Binding variable ids of the continue screen (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
