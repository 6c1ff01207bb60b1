/*
 * Dialog state for organisation search results, shown over the organisation search fragment. On
 * opening, it reads the search results held in the activity's ddnUserContext, turns them into an
 * OrganisationList, wraps that in an OrganisationListModel and hands the model's organisations to
 * a new OrganisationSearchDialog. When the dialog closes, the state being entered decides which
 * CloseDialogResult is reported.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.states

import app.ddn.fragments.OrganisationSearchDialog
import app.ddn.viewmodel.OrganisationListModel
import au.gov.welsarix.elvinor.expressplus.services.ddn.activities.DeductionsMainActivity
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.DdnStateEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.OrganisationList
import au.gov.welsarix.elvinor.expressplus.services.ddn.ui.CloseDialogResult
import au.gov.welsarix.elvinor.expressplus.services.ddn.ui.OpenDialogResult

class OrgSearchResultState : DdnUiState() {
    override fun getFragmentName() = "orgSearchResultFragment"
    override fun isDialog() = true
    /**
     * True only when the old state is CENTREPAY_WHO_ADD; every other old state gives false.
     */
    override fun isBefore(oldState: StateEnum) = StateEnum.CENTREPAY_WHO_ADD == oldState

    override fun openDialog(activity: DeductionsMainActivity, stateChangeEvent: DdnStateEvent): OpenDialogResult  {
        // Reads ddnUserContext.orgSearchResults at open time, so the results must already be
        // stored in the context before this state is entered.
        val organisations = OrganisationList.from(activity.ddnUserContext.orgSearchResults)
        val presentationModel = OrganisationListModel(organisations)
        return OpenDialogResult.of(OrganisationSearchDialog.newInstance(
                "didSelectOrganisationSearchResult",
                true, presentationModel.organisations))
    }

    /**
     * Going back to ORG_SEARCH reports noFurtherActionRequired; any other new state, for example
     * CENTREPAY_WHO_ADD, reports closedDialog.
     */
    override fun closeDialog(stateChangeEvent: DdnStateEvent) = when {
        stateChangeEvent.newStateIs(StateEnum.ORG_SEARCH) -> CloseDialogResult.noFurtherActionRequired
        else -> CloseDialogResult.closedDialog
    }

    /**
     * Matches the fragment name of OrgSearchState, so this dialog sits over that screen.
     */
    override fun getParentFragmentName() = "orgSearchFragment"
}
