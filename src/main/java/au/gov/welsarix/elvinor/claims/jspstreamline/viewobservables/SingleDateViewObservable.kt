/*
 * Drives a single-date question screen whose question and hint text are chosen from the view
 * model's current state. getObservableIds registers the date input and one map observation. The
 * map callback hands values to updateTextOnMainThread, which extracts the strings and then sets
 * the question and hint on the main dispatcher.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.State
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.common.core.claims.res.IdResources
import app.common.core.claims.res.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as TextInputObservable
import shared.app.core.widget.text.TextObservable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class SingleDateViewObservable(context: Context, claimsViewModel: ClaimsViewModel) : NextCancelViewObservable(context, claimsViewModel) {
    val questionText = DhsMarkDownTextViewObservable()
    val subHeading = TextObservable(IdResources.bt_sub_heading)
    /**
     * DatePickerModel is imported under the alias TextInputObservable, so this field is a date
     * picker model, not a plain text input.
     */
    val dateInput = TextInputObservable(context)

    override fun getObservableIds(): List<String> =
        listOf(
                viewObserveDateFieldDispatchAction("dateInput", dateInput),
                observeMap(hashMapOf(
                        "eligibilityIsPartnered" to "eligibilityIsPartnered",
                        "partnerName" to "partnerName",
                        "relationshipType" to viewModel.state?.jsName + ".relationshipType",
                        "situation" to viewModel.state?.jsName + ".situation"
                )) {
                    // Every change of the observed map re-derives both texts; the callback may
                    // pass a null map, which is handled below.
                    updateTextOnMainThread(it)
                }
        )

    // Reads the observed values and refreshes the question and hint texts on the main thread.
    private fun updateTextOnMainThread(map: Map<*, *>?) {
        // Safe casts turn a missing or non-String value into null instead of throwing, and the
        // values are read before the coroutine starts.
        val partnerName = map?.get("partnerName") as? String
        val relationshipType = map?.get("relationshipType") as? String
        val situation = map?.get("situation") as? String
        // The update runs in a GlobalScope coroutine on Dispatchers.Main, so it is not cancelled
        // with this observable and still runs if the screen has gone.
        GlobalScope.launch(Dispatchers.Main) {
            updateQuestionText(relationshipType, situation, partnerName)
            updateHintText()
        }
    }

    /**
     * Only two states have a hint; for any other state the run block is skipped and subHeading
     * keeps whatever text it already had.
     */
    private fun updateHintText() {
        when (viewModel.state) {
            State.CLAIM_DATE_STARTED_LIVING -> context.getString(StringIds.claims_hint_date_started_living)
            State.CLAIM_DATE_OF_CITIZENSHIP -> context.getString(StringIds.claims_hint_date_of_citizenship)
            else -> null
        }?.run {
            subHeading.setText(this)
        }
    }

    private fun updateQuestionText(relationshipType: String?, situationValue: String?, partnerName: String?) {
        val text = when (viewModel.state) {
            State.CLAIM_DATE_OF_DIVORCE -> context.getString(StringIds.claims_question_date_of_divorce)
            State.CLAIM_DATE_OF_PARTNERS_DEATH -> context.getString(StringIds.claims_question_date_of_partners_death)
            State.CLAIM_DATE_OF_SEPERATION -> context.getString(StringIds.claims_question_date_of_separation)
            State.CLAIM_CHILD_DOB -> context.getString(StringIds.claims_question_child_dob)
            State.CLAIM_DATE_OF_CITIZENSHIP -> context.getString(StringIds.claims_question_date_of_citizenship)
            State.CLAIM_DATE_SHARER_S_MOVED_IN -> context.getString(StringIds.claims_date_sharers_moved_in)
            State.CLAIM_DATE_STARTED_LIVING -> context.getString(StringIds.claims_question_date_started_living)
            // Only these four branches insert an observed value into the question;
            // CLAIM_DATE_STARTED_PAYING passes partnerName through getYouAndPartnerLabel first.
            State.CLAIM_RELATIONSHIP_START_DATE -> String.format(context.getString(StringIds.claims_question_relationship_start_date), relationshipType)
            State.CLAIM_SITUATION_DATE -> String.format(context.getString(StringIds.claims_question_situation_date), situationValue)
            State.CLAIM_DATE_STARTED_PAYING -> String.format(context.getString(StringIds.claims_question_date_started_paying), getYouAndPartnerLabel(partnerName))
            State.CLAIM_LIVING_COMMENCEMENT_DATE  -> String.format(context.getString(StringIds.claims_question_living_commencement_date), partnerName)
            State.CLAIM_PARTNER_DOB -> context.getString(StringIds.claims_question_partner_dob)
            else -> findLabel(viewModel.state?.name)
        }
        questionText.update(context, text)
    }
}
