package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels;

/**
 * Provides the checked class name of the ReiDashboardViewModel as its key.
 */
public final class ReiDashboardViewModelKeyProvider implements ik.a_2 {
    /**
     * The key comes only from className(); changing that string changes the key.
     */
    public static String getKey() {
            return wi.b_2.c(
                    ReiDashboardViewModelClass.className());
        }
    }
