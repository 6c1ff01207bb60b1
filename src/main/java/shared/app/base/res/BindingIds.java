package shared.app.base.res;

/** Binding variable ids of the extend address and confirm myGov address screens (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
