package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn;

/**
 * Holds the view model's class name as a plain string, which also serves as its key.
 */
public final class NonLodgementTaxReturnViewModelName {

    /**
     * Gets the fully qualified class name of the view model.
     *
     * @return the view model's class name
     */
    public static String getViewModelName() {
        // This must match the view model's full class name; renaming or moving that class means
        // updating it.
        return "au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.NonLodgementTaxReturnViewModel";
    }

}
