/*
 * Defines the ARDS summary state, which shows a DeductionsSummaryFragment built by newArdsInstance
 * under the name ardsFragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.states;

import androidx.fragment.app.Fragment;

import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.DeductionsSummaryFragment;

public class ArdsSummaryUiState extends DdnUiState {
    @Override
    public Fragment createFragment() {
        return DeductionsSummaryFragment.newArdsInstance();
    }

    @Override
    public String getFragmentName() {
        return "ardsFragment";
    }

    @Override
    public int getOrder() {
        // isBefore compares against this value, so a state with an order below 30 counts as before
        // this one.
        return 30;
    }
}
