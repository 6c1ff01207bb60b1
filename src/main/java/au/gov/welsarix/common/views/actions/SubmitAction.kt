package au.gov.welsarix.common.views.actions

/** The props of a screen's submit button. */
class SubmitAction {
    fun create(): HashMap<String, Any?> = hashMapOf(
        "label" to "Submit",
        "hidden" to false,
        "onTapped" to "didSelectSubmit"
    )
}
