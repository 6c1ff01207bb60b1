package common.app.base.resources;

/** Binding variable ids of the moving to a new location screens (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
