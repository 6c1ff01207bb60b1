/*
 * Holds the declaration wording, read once from string resources at construction, and the submit
 * and decline buttons.
 */
package au.gov.welsarix.immunisation.viewobservables

import android.content.Context
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.immunisation.viewmodels.ImmunisationViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

/**
 * The view observable for the declaration texts and its submit and decline buttons
 */
class DeclarationViewObservable(context: Context,
                                jsEngine: ImmunisationViewModel
) : AbstractImmunisationViewObservable(jsEngine)
{
    val submitButton = ActionHandler()
    val declineButton = ActionHandler()

    val infoIsCorrectText = context.getString(R.string.imm_info_is_correct)
    val misleadingOffenceText = context.getString(R.string.imm_misleading_is_offence)
    val adviseDepartmentText = context.getString(R.string.imm_advise_department)
    val useInformationText = context.getString(R.string.imm_use_information)
    val haveReadText = context.getString(R.string.imm_have_read)

    init
    {
        // The decline button is configured entirely on this side with a fixed label, visibility
        // and tap action name, and its callback forwards the string it receives to the engine's
        // dispatchAction.
        declineButton.update(mapOf<String,Any>(
            "label" to "Decline",
            "visible" to true,
            "onTapped" to "didDeclineDeclaration"
        )) {
            s -> jsEngine.dispatchAction(s)
        }
    }

    /**
     * Only the submit button is bound to an engine path, so the decline button is not observed and
     * nothing here unobserves it.
     */
    override fun getObservableIds() = listOf(
        viewObserveButtonDispatchAction("declarationViewModel.submitButton", submitButton)
    )
}
