/*
 * Pairs a presenter with no methods with a ResBaseView that exposes its EmployerSearchModel.
 */
package au.gov.welsarix.elvinor.res.employersearch;

import au.gov.welsarix.elvinor.res.base.ResBaseView;

public interface EmployerSearchContract {

    interface Presenter {
    }

    interface EmployerSearchView extends ResBaseView<Presenter> {
        EmployerSearchModel getModel();
    }
}
