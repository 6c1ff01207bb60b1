/*
 * Entry step state showing "entryFragment", with isBefore true for every old state except INITIAL.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.states

class EntryState : DdnUiState() {
    override fun getFragmentName() = "entryFragment"

    override fun isBefore(oldState: StateEnum) = StateEnum.INITIAL != oldState
}
