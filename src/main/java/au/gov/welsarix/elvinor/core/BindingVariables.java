package au.gov.welsarix.elvinor.core;

/** Data-binding variable ids of the widget module (the BR numbers of its table). */
public final class BindingVariables {
    public static final int dialog = 15;
    public static final int model = 47;
    private BindingVariables() {
    }
}
