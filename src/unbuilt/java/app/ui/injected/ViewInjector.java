package app.ui.injected;

/**
 * Specifies the injector for customised views
 */
public interface ViewInjector {
    /**
     * The generated component is cast to this type in ComponentView.inject().
     */
    void inject(DetailsView detailsView);
}
