package au.gov.welsarix.elvinor.ccm.claimdetails.view;

import au.gov.welsarix.elvinor.ccm.claimdetails.ClaimDetailsContract;

/**
 * Contract between claim detail view and the presenter.
 */

public interface ClaimDetailsViewContract {
    /**
     * The details view reuses the shared claim details view contract unchanged.
     */
    interface DetailsView extends ClaimDetailsContract.ClaimDetailsView {
    }

    interface Presenter extends ClaimDetailsContract.Presenter {
    }
}
