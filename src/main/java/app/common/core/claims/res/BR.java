package app.common.core.claims.res;

/** The claim's binding variables: each screen's layout takes its view observable. */
public final class BR {
    public static final int _all = 0;
    public static final int viewObservable = 316;

    private BR() {
    }
}
