package au.gov.welsarix.elvinor.expressplus.services.dortavan;

/**
 * The returned string must equal the view model's full class name.
 */
public final class DortaVanViewModelName {

    /**
     * Gets the fully qualified class name of the view model.
     *
     * @return the view model's class name
     */
    public static String getViewModelName() {
        return "au.gov.welsarix.elvinor.expressplus.services.dortavan.DortaVanViewModel";
    }

}
