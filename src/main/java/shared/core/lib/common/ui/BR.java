package shared.core.lib.common.ui;

/**
 * Binding variable ids of the income management layouts, as their bindings compare them.
 */
public final class BR {
    public static final int _all = 0;
    public static final int model = 47;

    private BR() {
    }
}
