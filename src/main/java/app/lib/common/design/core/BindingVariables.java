package app.lib.common.design.core;

/** Data-binding variable ids of the widget dialogs (the BR numbers of the widget module's table). */
public final class BindingVariables {
    public static final int dialog = 15;
    public static final int model = 47;
    private BindingVariables() {
    }
}
