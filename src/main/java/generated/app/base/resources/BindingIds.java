package generated.app.base.resources;

/** Binding variable ids of the current arrangement and date of leaving home screens (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
