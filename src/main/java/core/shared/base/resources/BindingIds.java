package core.shared.base.resources;

/** Binding variable ids of the phone and accommodation details screens (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    public static final int BR_VIEW_OBSERVABLE = 316;
    private BindingIds() {
    }
}
