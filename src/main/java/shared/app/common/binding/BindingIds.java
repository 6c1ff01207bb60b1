package shared.app.common.binding;

/** Binding variable ids of the contact details screen (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
