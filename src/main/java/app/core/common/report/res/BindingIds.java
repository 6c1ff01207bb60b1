package app.core.common.report.res;

/**
 * Binding variable ids of the income report's declaration screen (the numbers the generated
 * bindings compare).
 */
public final class BindingIds {
    public static final int viewObservable = 307;
}
