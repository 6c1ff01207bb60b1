package shared.app.core.res;

/** Binding variable ids of the sharer considered a couple and moved in date screens (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
