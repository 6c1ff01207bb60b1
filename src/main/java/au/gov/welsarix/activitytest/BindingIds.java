package au.gov.welsarix.activitytest;

/**
 * Binding variables of the activity test layouts: the screen's view model.
 */
public final class BindingIds {
    public static final int viewModel = BR.model;
    public static final int VM = BR.model;

    private BindingIds() {
    }
}
