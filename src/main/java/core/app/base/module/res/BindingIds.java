package core.app.base.module.res;

/** Binding variable ids of income report screens (the numbers the generated bindings compare). */
public final class BindingIds {
    public static final int viewObservable = 307;

    private BindingIds() {
    }
}
