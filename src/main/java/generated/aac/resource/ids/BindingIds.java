package generated.aac.resource.ids;

/** Binding variable ids of the sharer details questions (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
