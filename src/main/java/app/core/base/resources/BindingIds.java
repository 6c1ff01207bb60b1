package app.core.base.resources;

/** Binding variable ids of the home ownership and date started paying screens (address, accommodation and contact details). */
public final class BindingIds {
    public static final int n = 316;
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
