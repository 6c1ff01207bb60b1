package shared.app.core.design.res;

/** Data-binding field ids of the markdown text observable (the BR numbers its binding compares). */
public final class BindingVariables {
    public static final int text = 270;
    public static final int textVisibility = 274;
    private BindingVariables() {
    }
}
