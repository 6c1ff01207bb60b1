package shared.app.paidleave.ui;

/** Binding variables of the Paid Parental Leave screens and rows. */
public final class BindingIds {
    public static final int _all = 0;
    public static final int observable = 1;
    public static final int viewModel = 2;
    public static final int viewObservable = 3;
    public static final int title = 4;

    private BindingIds() {
    }
}
