package generated.app.ui.resources;

/** Binding variable ids of the caring for someone screens (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
