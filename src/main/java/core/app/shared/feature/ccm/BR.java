package core.app.shared.feature.ccm;

/** Binding variables of the circumstance change monitor's screens and rows. */
public final class BR {
    public static final int _all = 0;
    public static final int model = 1;
    public static final int observable = 2;
    public static final int viewObservable = 3;

    private BR() {
    }
}
