package app.core.base.design.res;

/** Binding variable ids of income report screens. */
public final class BindingIds {
    public static final int viewObservable = 307;

    private BindingIds() {
    }
}
