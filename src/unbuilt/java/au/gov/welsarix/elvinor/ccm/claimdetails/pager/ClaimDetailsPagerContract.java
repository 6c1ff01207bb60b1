package au.gov.welsarix.elvinor.ccm.claimdetails.pager;

import au.gov.welsarix.elvinor.ccm.claimdetails.ClaimDetailsContract;

/**
 * Contract between claim details pager and the presenter.
 */

public interface ClaimDetailsPagerContract {
    /**
     * The pager view adds nothing of its own to the shared claim details view contract.
     */
    interface PagerView extends ClaimDetailsContract.ClaimDetailsView {
    }

    /**
     * The pager presenter is the shared claim details presenter, unchanged.
     */
    interface Presenter extends ClaimDetailsContract.Presenter {
    }
}
