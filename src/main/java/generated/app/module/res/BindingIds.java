package generated.app.module.res;

/** Binding variable ids of the update accommodation and moving to a new location screens (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
