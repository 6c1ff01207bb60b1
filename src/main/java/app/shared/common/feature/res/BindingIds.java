package app.shared.common.feature.res;

/** Binding variable ids of income report screens. */
public final class BindingIds {
    public static final int observable = 307;

    private BindingIds() {
    }
}
