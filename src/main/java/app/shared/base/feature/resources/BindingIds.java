package app.shared.base.feature.resources;

/** Binding variable ids of the income report's JobKeeper question (the numbers its binding compares). */
public final class BindingIds {
    public static final int viewObservable = 307;

    private BindingIds() {
    }
}
