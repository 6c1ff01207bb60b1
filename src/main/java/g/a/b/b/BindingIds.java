package g.a.b.b;

/** Binding variable ids of the caring for someone and confirm myGov address screens (address, accommodation and contact details). */
public final class BindingIds {
    public static final int viewObservable = 316;
    private BindingIds() {
    }
}
