package au.gov.welsarix.elvinor.expressplus.services.prao.views.summary;

import au.gov.welsarix.elvinor.ccr.views.summary.SummarySection;

/**
 * The PRAO summary screen: a section's button hands its action on.
 */
public class SummaryContract {

    public interface Presenter {
        void onSectionAction(SummarySection section);
    }
}
