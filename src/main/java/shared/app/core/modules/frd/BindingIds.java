package shared.app.core.modules.frd;

/** Binding variable of the future reporting dates layouts (the number their bindings take). */
public final class BindingIds {
    public static final int viewVariable = 307;

    private BindingIds() {
    }
}
