/*
 * Marks a view that is laid out against a SummaryContract.Presenter.
 */
package app.summary2;

import app.model3.ViewPresenter;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.summary.SummaryContract;

public interface SummaryView2 extends ViewPresenter<SummaryContract.Presenter> {}
