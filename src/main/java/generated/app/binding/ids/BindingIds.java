package generated.app.binding.ids;

/** Binding variable ids of the home ownership, type of accommodation and date started living with the tenant screens (address, accommodation and contact details). */
public final class BindingIds {
    public static final int n = 316;
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
