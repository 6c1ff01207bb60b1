/*
 * Full-screen organisation search state that builds an OrgSearchFragment. It pairs with
 * OrgSearchResultState through their isBefore checks.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.states

import androidx.fragment.app.Fragment
import app.ddn.fragments.OrgSearchFragment

class OrgSearchState : DdnUiState() {
    override fun getFragmentName() = "orgSearchFragment"

    /**
     * True only when leaving the ORG_SEARCH_RESULT dialog.
     */
    override fun isBefore(oldState: StateEnum) = StateEnum.ORG_SEARCH_RESULT == oldState

    override fun createFragment(): Fragment? = OrgSearchFragment()
}
