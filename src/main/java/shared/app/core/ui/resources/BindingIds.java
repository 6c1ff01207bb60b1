package shared.app.core.ui.resources;

/**
 * Binding variable ids of the appointments landing page layouts (the numbers their bindings compare).
 */
public final class BindingIds {
    public static final int data = 18;

    private BindingIds() {
    }
}
