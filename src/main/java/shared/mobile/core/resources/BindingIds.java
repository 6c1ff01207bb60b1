package shared.mobile.core.resources;

/** Binding variable ids of the partner moving and address search screens (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
