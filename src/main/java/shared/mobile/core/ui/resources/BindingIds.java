package shared.mobile.core.ui.resources;

/**
 * Binding variable ids (the advances bindings' numbers) set by the advances activity.
 */
public final class BindingIds {
    public static final int model = 47;

    private BindingIds() {
    }
}
