package app.mobile.core.common.resources;

/**
 * Data-binding variable ids read by the bindable views (the advances module's BR table: model = 47).
 */
public final class BindingVariables {
    public static final int model = 47;
    private BindingVariables() {
    }
}
