package core.base.lib.ui.res;

/** Data-binding variable ids set by the card layout (the card bindings check presentationModel = 307). */
public final class BindingVariables {
    public static final int presentationModel = 307;

    private BindingVariables() {
    }
}
