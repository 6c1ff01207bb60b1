/*
 * Returns, as a plain string, the qualified class name of ReiDashboardViewModel, built from two
 * literals.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels;

public final class ReiDashboardViewModelClass {
    public static String className() {
        return "au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome" +
                ".viewmodels.ReiDashboardViewModel";
    }
}
