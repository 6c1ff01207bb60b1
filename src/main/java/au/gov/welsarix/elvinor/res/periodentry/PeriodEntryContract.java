/*
 * Pairs a presenter with no methods with a ResBaseView that exposes its PeriodEntryModel.
 */
package au.gov.welsarix.elvinor.res.periodentry;

import au.gov.welsarix.elvinor.res.base.ResBaseView;

public interface PeriodEntryContract {

    interface Presenter {
    }

    interface PeriodEntryView extends ResBaseView<Presenter> {
        PeriodEntryModel getModel();
    }
}
