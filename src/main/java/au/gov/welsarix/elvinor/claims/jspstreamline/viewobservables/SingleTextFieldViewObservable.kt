/*
 * Runs a one-field question screen in the claims flow, taking the field's input type, maximum
 * length, input key, question text and hint from the view model's current state. The field is
 * built once, from the state at construction, while maxLength, inputKey and the hint are worked
 * out again from the state each time they are read. getObservableIds hands the field and inputKey
 * to viewObserveTextFieldDispatchAction and observes a map of partner, editing and currency
 * values. On each change it switches to the main thread, rewrites the question markdown, then
 * updates the hint.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import android.text.InputType
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.State
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.common.core.claims.res.IdResources
import app.common.core.claims.res.StringIds
import app.common.lib.observables.fields.FieldObservable
import shared.app.core.widget.text.TextObservable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SingleTextFieldViewObservable(context: Context, claimsViewModel: ClaimsViewModel,
                                    onNextClicked: () -> Unit) : NextCancelViewObservable(context, claimsViewModel, onNextClicked) {

    val markdownText = DhsMarkDownTextViewObservable()
    /**
     * This when runs only once, at construction, so a later change of state does not rebuild the
     * field. CLAIM_TAX_AMOUNT is the only branch that adds the decimal flag. Other number states,
     * such as hours worked or account balance, use the plain number class. CLAIM_PARTNER_CRN pairs
     * text with the visible-password variation. Every branch passes the same stateRetriever.
     */
    val textInput : FieldObservable =
            when(claimsViewModel.state) {
                State.CLAIM_EMPLOYER_NAME -> FieldObservable(InputType.TYPE_CLASS_TEXT, stateRetriever = { claimsViewModel.stateName })
                State.CLAIM_PARTNER_CRN -> FieldObservable(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, stateRetriever = { claimsViewModel.stateName })
                State.CLAIM_TAX_AMOUNT -> FieldObservable(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, stateRetriever = { claimsViewModel.stateName })
                State.CLAIM_TAX_PERCENTAGE -> FieldObservable(InputType.TYPE_CLASS_NUMBER, stateRetriever = { claimsViewModel.stateName })
                State.CLAIM_SHARER_S_AGE -> FieldObservable(InputType.TYPE_CLASS_NUMBER, stateRetriever = { claimsViewModel.stateName })
                State.CLAIM_LOAN_RECIPIENT -> FieldObservable(InputType.TYPE_CLASS_TEXT, stateRetriever = { claimsViewModel.stateName })
                State.CLAIM_HOURS_WORKED -> FieldObservable(InputType.TYPE_CLASS_NUMBER, stateRetriever = { claimsViewModel.stateName  })
                State.CLAIM_ACCOUNT_BALANCE -> FieldObservable(InputType.TYPE_CLASS_NUMBER, stateRetriever = { claimsViewModel.stateName })
                else -> { FieldObservable(InputType.TYPE_CLASS_TEXT, stateRetriever = { claimsViewModel.stateName }) }
            }

    val subHeading = TextObservable(IdResources.bt_sub_heading)


    /**
     * The currencyCode key is built by string concatenation, so a null state gives the key
     * "null.currencyCode". The other three keys map to names equal to themselves.
     */
    override fun getObservableIds(): List<String> = listOf(
                viewObserveTextFieldDispatchAction(inputKey , textInput),
                observeMap(hashMapOf("eligibilityIsPartnered" to "eligibilityIsPartnered",
                        "partnerName" to "partnerName",
                        "isEditingPartnerEmployer" to "isEditingPartnerEmployer",
                        "currencyCode" to viewModel.state?.jsName + ".currencyCode")) { data ->
                    val partnerName = data?.get("partnerName") as? String
                    // The as? casts give null when a key is missing or holds another type, and
                    // applyQuestionText then falls back to its default wording.
                    val isEditingPartnerEmployer = data?.get("isEditingPartnerEmployer") as? Boolean
                    val currencyCode = data?.get("currencyCode") as? String
                    // The question text is applied before the hint, and both run on the main
                    // dispatcher because they change observables bound to the screen.
                    GlobalScope.launch (Dispatchers.Main) {
                        applyQuestionText(partnerName, isEditingPartnerEmployer, currencyCode)
                        updateHint()
                    }
                }
            )

    /**
     * Only three states have a hint. For any other state the hint is null and subHeading keeps
     * whatever text it already had.
     */
    private fun updateHint() {
        val hint = when (viewModel.state) {
            State.CLAIM_ACCOUNT_BALANCE -> context.getString(StringIds.claims_hint_account_balance)
            State.CLAIM_SHARE_OF_OWNERSHIP -> context.getString(StringIds.claims_hint_share_of_ownership)
            State.CLAIM_HOURS_WORKED -> context.getString(StringIds.claims_hint_hours_worked)
            else -> null
        }
        hint?.let { subHeading.setText(it) }
    }

    /**
     * Read on each access from the current state. For example, CLAIM_SHARER_S_AGE gives 3, and any
     * state not listed gives null.
     */
    val maxLength : Number?
        get() = when(viewModel.state) {
            State.CLAIM_SHARER_S_AGE -> 3
            State.CLAIM_TAX_AMOUNT -> 10
            State.CLAIM_TAX_PERCENTAGE -> 3
            State.CLAIM_SHARE_OF_OWNERSHIP -> 3
            State.CLAIM_ACCOUNT_BALANCE -> 10
            State.CLAIM_EMPLOYER_NAME -> 30
            State.CLAIM_PARTNER_CRN -> 10
            State.CLAIM_LOAN_RECIPIENT -> 25
            else -> null
        }

    /**
     * CLAIM_SHARER_S_AGE is the only state that uses "ageInput", and it is also the key passed
     * when observables are registered.
     */
    val inputKey : String
        get() = when(viewModel.state) {
            State.CLAIM_SHARER_S_AGE -> "ageInput"
            else -> "textInput"
        }

    private fun applyQuestionText(partnerName: String?, isEditingPartnerEmployer : Boolean?, currencyCode: String?) {
        markdownText.update(context,
                when (viewModel.state) {
                    State.CLAIM_HOURS_WORKED -> {
                        // Comparing with true makes a null flag count as not editing, so the
                        // customer question is shown.
                        if (isEditingPartnerEmployer == true) {
                            String.format(context.getString(StringIds.claims_question_partner_hours_worked), getPartnerNameOrDefault(partnerName))
                        } else {
                            context.getString(StringIds.claims_question_customer_hours_worked)
                        }
                    }
                    State.CLAIM_EMPLOYER_NAME -> context.getString(StringIds.claims_question_employer_name)
                    State.CLAIM_LOAN_RECIPIENT -> {
                        // A null or empty partner name selects the "your" wording, which is
                        // formatted without arguments. Any other name is put into the partner
                        // wording.
                        if (partnerName.isNullOrEmpty()) String.format(context.getString(StringIds.claims_question_loan_recipient_your))
                        else String.format(context.getString(StringIds.claims_question_loan_recipient_your_partner), partnerName)
                    }
                    State.CLAIM_TAX_AMOUNT -> context.getString(StringIds.claims_question_tax_amount)
                    State.CLAIM_TAX_PERCENTAGE -> context.getString(StringIds.claims_question_tax_percentage)
                    State.CLAIM_SHARE_OF_OWNERSHIP -> context.getString(StringIds.claims_question_share_of_ownership)
                    // A missing or blank currency code is replaced with "AUD" before it is put
                    // into the question.
                    State.CLAIM_ACCOUNT_BALANCE -> String.format(context.getString(StringIds.claims_question_account_balance), getCurrencyCode(currencyCode))
                    State.CLAIM_PARTNER_CRN -> context.getString(StringIds.claims_question_partner_crn)
                    State.CLAIM_SHARER_S_AGE -> context.getString(StringIds.claims_question_sharers_age)
                    else -> findLabel(viewModel.state?.name)
                }
        )
    }

    /**
     * A null or blank code, for example " ", becomes "AUD". Any other value is non-null and is
     * returned as is.
     */
    private fun getCurrencyCode(currencyCode : String?) : String {
        return when(currencyCode.isNullOrBlank()) {
            true -> "AUD"
            else -> currencyCode
        }
    }
}
