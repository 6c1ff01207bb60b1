package shared.common.core.resources;

/** Binding variable ids of the address, accommodation and contact details receipt. */
public final class BindingIds {
    public static final int observable = 314;
    private BindingIds() {
    }
}
