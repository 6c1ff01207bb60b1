/*
 * Event that hands an EmployerSummaryModel together with an EmployerSummaryContract.Presenter to
 * whoever handles it, so the handler receives both the data and the presenter that goes with it.
 * Both references are final and returned exactly as given to the constructor.
 */
package au.gov.welsarix.elvinor.res.events;

import au.gov.welsarix.elvinor.common.events.Event;
import au.gov.welsarix.elvinor.res.employersummary.EmployerSummaryContract;
import au.gov.welsarix.elvinor.res.employersummary.EmployerSummaryModel;

public class StartDatePickerEvent extends Event {
    private final EmployerSummaryModel model;
    private final EmployerSummaryContract.Presenter presenter;

    public StartDatePickerEvent(EmployerSummaryModel model, EmployerSummaryContract.Presenter presenter) {
        this.model = model;
        this.presenter = presenter;
    }

    public EmployerSummaryModel getModel() {
        return model;
    }

    public EmployerSummaryContract.Presenter getPresenter() {
        return presenter;
    }
}
