package lib.app.core.feature.vault;

/** Binding variable ids of the vault screens' layouts. */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
