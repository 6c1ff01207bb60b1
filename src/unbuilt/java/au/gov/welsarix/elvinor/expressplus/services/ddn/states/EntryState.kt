package au.gov.welsarix.elvinor.expressplus.services.ddn.states

class EntryState : DdnUiState() {
    override val fragmentName = "entryFragment"

    /**
     * Counts as before every state except INITIAL.
     */
    override fun isBefore(oldState: StateEnum) = StateEnum.INITIAL != oldState
}
