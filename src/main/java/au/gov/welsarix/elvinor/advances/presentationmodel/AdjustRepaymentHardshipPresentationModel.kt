/*
 * Hardship-question step. A yes answer goes straight to the script as
 * didAnswerHardshipQuestion(true). A no answer first posts a sticky confirm alert and sends false
 * only from that alert's click listener. Back navigation is delegated to the parent model.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context

import au.gov.welsarix.elvinor.advances.rhino.AdvancesJS
import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener

import shared.app.core.res.ids.StringKeys

class AdjustRepaymentHardshipPresentationModel(
        context: Context,
        private val advancesPresentationModel: AdvancesPresentationModel
) : CommonContextPM(context) {


    /**
     * Taken from the parent at construction, so the parent's script object must already exist when
     * this model is created.
     */
    private val advancesJS: AdvancesJS = advancesPresentationModel.advancesJsNotNull

    fun answerYes() {
        advancesJS.callAdvancesMethodWithArgs("didAnswerHardshipQuestion", arrayOf<Any>(true))
    }

    fun navigateBack() {
        advancesPresentationModel.handleBackPressed()
    }

    fun showConfirmAlert() {
        val message = getString(StringKeys.hardshipConfirmMessage)
        // Posting the alert sends nothing to the script; the false answer is sent only when the
        // listener's onClick runs.
        AlertEvent(
                "",
                message,
                false,
                getString(StringKeys.confirmButtonLabel),
                false,
                object:OnClickListener{
                    override fun onClick() {
                        advancesJS.callAdvancesMethodWithArgs("didAnswerHardshipQuestion", arrayOf<Any>(false))

                    }
                }).postSticky()

    }


}
