/*
 * View contract for the summary screen that adds access to its observable model.
 */
package app.summary;

import au.gov.welsarix.elvinor.expressplus.services.res.summary.SummaryContract;
import view.BaseView;

public interface SummaryView extends BaseView<SummaryContract.Presenter> {

    SummaryModel getModel();
}
