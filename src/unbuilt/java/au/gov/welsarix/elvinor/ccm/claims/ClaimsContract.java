/*
 * Declares the claims screen's view and presenter roles. The presenter picks a claim either as an
 * object with its list position or by id, and retrieves a claim by checkbox id.
 */
package au.gov.welsarix.elvinor.ccm.claims;

import au.gov.welsarix.elvinor.ccm.BasePresenter2;
import au.gov.welsarix.elvinor.ccm.BaseView2;
import au.gov.welsarix.elvinor.ccm.model.Claim;

/**
 * Contract between claims view and the presenter.
 */

public interface ClaimsContract {
    interface ClaimsView extends BaseView2 {
    }

    interface Presenter extends BasePresenter2 {
        void selectClaim(Claim claim, int position);

        void selectClaimById(String claimId);

        void retrieveClaim(String checkboxId);
    }
}
