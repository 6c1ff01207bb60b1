package g.a.b.d.k;

/** Data-binding field ids of the text message banner (the BR numbers the bindings compare). */
public final class BindingVariables {
    public static final int colour = 97;
    public static final int label = 270;
    public static final int visibility = 274;
    private BindingVariables() {
    }
}
