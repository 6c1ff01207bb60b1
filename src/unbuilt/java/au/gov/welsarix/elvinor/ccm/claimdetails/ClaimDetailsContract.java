/*
 * The presenter takes the Claim and NextStep to show, plus title, loading and error requests.
 * ClaimDetailsView extends BaseView2 with no type argument and declares nothing of its own.
 */
package au.gov.welsarix.elvinor.ccm.claimdetails;

import au.gov.welsarix.elvinor.ccm.BasePresenter2;
import au.gov.welsarix.elvinor.ccm.BaseView2;
import au.gov.welsarix.elvinor.ccm.model.Claim;
import au.gov.welsarix.elvinor.ccm.model.NextStep;

/**
 *  {@link ClaimDetailsContract} Contract between {@link Presenter} and
 * {@link ClaimDetailsView}
 */

public interface ClaimDetailsContract {
    interface Presenter extends BasePresenter2 {
        void loadClaim(Claim claim, NextStep nextStep);

        void setTitle(String title);

        void setLoading(boolean show);

        void showError(String errorMessage);
    }

    interface ClaimDetailsView extends BaseView2 {

    }
}
