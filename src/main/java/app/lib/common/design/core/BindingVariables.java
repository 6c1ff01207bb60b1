package app.lib.common.design.core;

/**
 * Data-binding variable ids of the widget dialogs (the BR numbers of the widget module's table;
 * headingText, not in that table, takes the number after its last).
 */
public final class BindingVariables {
    public static final int dialog = 15;
    public static final int model = 47;
    public static final int headingText = 88;
    private BindingVariables() {
    }
}
