package generated.aac.binding.resources;

/** Binding variable ids of the update accommodation screens (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
