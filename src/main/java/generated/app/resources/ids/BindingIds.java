package generated.app.resources.ids;

/** Binding variable ids of the paying for accommodation screens (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
