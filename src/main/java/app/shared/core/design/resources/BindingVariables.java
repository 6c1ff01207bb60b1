package app.shared.core.design.resources;

/** Binding variable ids of the review information rows ({@code au.gov.welsarix.widget.ReviewInformationView}). */
public final class BindingVariables {
    public static final int viewModel = 307;
    private BindingVariables() {
    }
}
