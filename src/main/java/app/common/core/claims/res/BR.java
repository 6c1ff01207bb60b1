package app.common.core.claims.res;

/** The claim's binding variables: each screen's layout takes its view observable. */
public final class BR {
    public static final int _all = 0;
    public static final int viewObservable = 316;

    public static final int item = 307;
    public static final int position = 308;
    public static final int clickListener = 309;
    private BR() {
    }
}
