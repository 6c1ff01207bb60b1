package lib.app.base.design.res;

/** Data-binding variable ids of the option rows (the BR numbers the bindings compare). */
public final class BindingVariables {
    public static final int item = 307;
    public static final int listener = 92;
    private BindingVariables() {
    }
}
