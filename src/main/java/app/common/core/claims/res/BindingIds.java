package app.common.core.claims.res;

/** The claim's binding variables under the name some screens use. */
public final class BindingIds {
    public static final int viewObservable = BR.viewObservable;

    private BindingIds() {
    }
}
