package app.core.feature.aac;

/** Binding variable ids of the address, accommodation and contact details screens. */
public final class BindingIds {
    public static final int viewModel = 307;
    private BindingIds() {
    }
}
