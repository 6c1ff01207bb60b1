/*
 * Pairs a view bound through BaseView2 with a presenter that is told which SummarySection, a type
 * taken from the ccr package, was selected.
 */
package au.gov.welsarix.elvinor.prao.views.summary;

import au.gov.welsarix.elvinor.prao.BaseView2;
import au.gov.welsarix.elvinor.ccr.views.summary.SummarySection;

public class SummaryContract {
    public interface Presenter {
        void onSectionSelected(SummarySection section);
    }

    public interface SummaryView extends BaseView2<Presenter> {
    }
}
