package shared.app.core.design.res;

/** Binding variable ids of the income report's back pay question (the numbers its binding compares). */
public final class BindingIds {
    public static final int viewObservable = 307;

    private BindingIds() {
    }
}
