package app.base.core.binding.variables;

/** Data-binding variable ids set by the sticky list (the row bindings check item = 307). */
public final class BindingVariables {
    public static final int item = 307;

    private BindingVariables() {
    }
}
