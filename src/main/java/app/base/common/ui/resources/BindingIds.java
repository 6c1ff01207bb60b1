package app.base.common.ui.resources;

/** Binding variable ids of the income report's excuse question (the numbers its binding compares). */
public final class BindingIds {
    public static final int viewObservable = 307;

    private BindingIds() {
    }
}
