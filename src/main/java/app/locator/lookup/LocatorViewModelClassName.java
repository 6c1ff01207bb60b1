/*
 * Supplies the fully qualified class name of the locator view model.
 */
package app.locator.lookup;

public final class LocatorViewModelClassName {

    public static String getViewModelClassName() {
        return "au.gov.welsarix.elvinor.expressplus.services.locator.viewmodels.LocatorViewModel";
    }
}
