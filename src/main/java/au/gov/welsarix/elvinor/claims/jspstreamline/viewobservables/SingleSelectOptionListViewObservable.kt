/*
 * Sets the question title, the option-list hint and the sub text of a single-select question in
 * the claims flow, choosing each string from the view model's current State.
 * getPropertiesToObserve registers two observations: the option list under "selectInput", and a
 * map of four observed values whose changes drive updateTextOnMainThread. That method reads the
 * values with safe casts, then on the main dispatcher refreshes the question text, the
 * account-type hint and the sub text, in that order. Partner name and account type are formatted
 * into several of the question strings, and states with no specific question fall back to
 * findLabel by state name.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.State
import au.gov.welsarix.library.stylesandthemes.DhsColorValue
import app.common.core.claims.res.IdResources
import app.common.core.claims.res.StringIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class SingleSelectOptionListViewObservable(context: Context, claimsViewModel: ClaimsViewModel) :
        OptionViewObservable(claimsViewModel, context) {

    override fun getPropertiesToObserve(): List<String> {
        // The returned path is the first of the two entries handed back, so the option list is
        // observed alongside the text values.
        val optionsPath = listOptionsId("selectInput")
        // Each key on the left is the name later read back in updateTextOnMainThread; the right
        // side is the observed path. The accountType path is prefixed with the current state's
        // jsName, so it is built once from whatever state is active when this method runs.
        val valuesPath = observeMap(hashMapOf(Pair("eligibilityIsPartnered", "eligibilityIsPartnered"),
                Pair("partnerName", "partnerName"),
                Pair("isEditingPartnerEmployer", "isEditingPartnerEmployer"),
                Pair("accountType", "${viewModel.state?.jsName}.accountType"))) { values ->
            updateTextOnMainThread(values)
        }

        return listOf(optionsPath, valuesPath)
    }

    /**
     * Maps an option code to the matching outside-Australia label; a null or unrecognised code
     * gets the same label as "SAV". updateQuestionText passes the observed accountType here.
     */
    fun getOutsideAustraliaLabel(option: String?) = when (option) {
        "SAV" -> context.getString(StringIds.claims_question_based_outside_australia_sav)
        "LON" -> context.getString(StringIds.claims_question_based_outside_australia_lon)
        "OTH" -> context.getString(StringIds.claims_question_based_outside_australia_other)
        "BON" -> context.getString(StringIds.claims_question_based_outside_australia_bon)
        "DEB" -> context.getString(StringIds.claims_question_based_outside_australia_deb)
        else -> context.getString(StringIds.claims_question_based_outside_australia_sav)
    }

    /**
     * A null, empty or blank name gives the plain "you" string; otherwise the name fills the
     * placeholder of the "you and/or partner" string, for example "Sam" is inserted into that
     * format.
     */
    fun getYouOrPartnerName(partnerName: String?) =
            if(partnerName.isNullOrBlank()) {
                context.getString(StringIds.claims_you)
            } else {
                context.getString(StringIds.claims_you_and_or_partner_name).format(partnerName)
            }

    // Reads the observed values, then refreshes the question, hint and sub text on the main thread.
    private fun updateTextOnMainThread(observedValues: Map<*, *>?) {
        // Safe casts turn a missing or differently typed value into null instead of throwing, and
        // a null map makes all four values null.
        val eligibilityIsPartnered = observedValues?.get("eligibilityIsPartnered") as? Boolean
        val partnerName = observedValues?.get("partnerName") as? String
        val accountType = observedValues?.get("accountType") as? String
        val isEditingPartnerEmployer = observedValues?.get("isEditingPartnerEmployer") as? Boolean

        // Values are read on the calling thread, while the text updates run on the main
        // dispatcher; the three updates are independent, each leaving its own text alone when it
        // has nothing for the current state.
        GlobalScope.launch(Dispatchers.Main) {
            updateQuestionText(eligibilityIsPartnered, partnerName, accountType, isEditingPartnerEmployer)
            updateAccountTypeHint()
            updateSubText()
        }
    }

    private fun updateQuestionText(eligibilityIsPartnered: Boolean?, partnerName: String?, accountType: String?,
            isEditingPartnerEmployer: Boolean?) {
        // Every branch returns a string for the title; only the else branch can yield null.
        val text = when (viewModel.state) {
            State.CLAIM_TFN_NO_PERMISSION -> {
                context.getString(StringIds.claims_question_tfn_no_permission)
            }
            State.CLAIM_PARTNER_TFN_NO_PERMISSION -> {
                // The partner name is passed twice because this string has two placeholders for
                // it.
                context.getString(StringIds.claims_question_partner_tfn_no_permission).format(partnerName, partnerName)
            }
            State.CLAIM_CURRENT_RELATIONSHIP_STATUS -> {
                context.getString(StringIds.claims_question_current_relationship_status)
            }
            State.CLAIM_LIVING_AWAY_PERIOD -> {
                context.getString(StringIds.claims_question_living_away_period).format(partnerName)
            }
            State.CLAIM_CONFIRM_ACCOUNT -> {
                // The subject (you, or you and/or the partner) fills the first placeholder and the
                // account type the second.
                context.getString(StringIds.claims_question_confirm_account).format(getYouOrPartnerName(partnerName), accountType)
            }
            State.CLAIM_PERSON_IN_CARE -> {
                context.getString(StringIds.claims_question_person_in_care)
            }
            State.CLAIM_OWN_HOME -> {
                context.getString(StringIds.claims_question_own_home).format(getYouOrPartnerName(partnerName))
            }
            State.CLAIM_TYPE_OF_ACCOUNT -> {
                context.getString(StringIds.claims_question_type_of_account)
            }
            State.CLAIM_TAX_METHOD -> {
                context.getString(StringIds.claims_question_tax_method)
            }
            State.CLAIM_TAX_DEDUCTED -> {
                context.getString(StringIds.claims_question_tax_deducted)
            }
            State.CLAIM_CHILD_GENDER -> {
                context.getString(StringIds.claims_question_child_gender)
            }
            State.CLAIM_PARTNER_SEX -> {
                context.getString(StringIds.claims_question_partner_sex)
            }
            State.CLAIM_MEMBER_OF_COUPLE -> {
                context.getString(StringIds.claims_question_member_of_couple)
            }
            State.CLAIM_SHARER_S_GENDER -> {
                context.getString(StringIds.claims_question_sharers_gender)
            }
            State.CLAIM_PAY_FOR_ACCOMMODATION -> {
                context.getString(StringIds.claims_question_pay_for_accommodation).format(getPartnerNameOrDefault(partnerName))
            }
            State.CLAIM_PAYING_FEES -> {
                context.getString(StringIds.claims_question_paying_fees).format(getPartnerNameOrDefault(partnerName))
            }
            State.CLAIM_BASED_OUTSIDE_AUSTRALIA -> {
                // For this state the observed accountType value holds the option code that selects
                // the label, not an account type shown to the user.
                getOutsideAustraliaLabel(accountType)
            }
            State.CLAIM_CHILD_STILL_IN_CARE -> {
                context.getString(StringIds.claims_question_child_still_in_care)
            }
            State.CLAIM_SHARING_WITH_NON_FAMILY -> {
                context.getString(StringIds.claims_question_sharing_with_non_family)
            }
            State.CLAIM_ANY_INCOME -> {
                context.getString(StringIds.claims_question_any_income)
            }
            State.CLAIM_PARTNER_ANY_INCOME -> {
                context.getString(StringIds.claims_question_partner_any_income)
            }
            State.CLAIM_SAME_WAGES -> {
                // Comparing with true treats a null flag as false, so a missing value gives the
                // customer wording rather than the partner wording.
                if (isEditingPartnerEmployer == true) {
                    context.getString(StringIds.claims_question_partner_same_wages).format(partnerName)
                } else {
                    context.getString(StringIds.claims_question_customer_same_wages)
                }
            }
            State.CLAIM_CARE_FOR_CHILD -> {
                context.getString(StringIds.claims_question_care_for_child).format(getYouOrPartnerName(partnerName))
            }
            State.CLAIM_TYPE_OF_VISA -> {
                context.getString(StringIds.claims_question_type_of_visa)
            }
            State.CLAIM_TYPE_OF_FEES -> {
                context.getString(StringIds.claims_type_of_fees_label).format(getPartnerNameOrDefault(partnerName))
            }
            State.CLAIM_TYPE_OF_WORK -> {
                // Same null handling as the wages question: only an explicit true picks the
                // partner wording with the name filled in.
                if (isEditingPartnerEmployer == true) {
                    context.getString(StringIds.claims_question_partner_type_of_work).format(getPartnerNameOrDefault(partnerName))
                } else {
                    context.getString(StringIds.claims_question_customer_type_of_work)
                }
            }
            State.CLAIM_LIVING_AWAY_REASON -> {
                context.getString(StringIds.claims_question_living_away_reason).format(partnerName)
            }
            State.CLAIM_SITUATION -> {
                context.getString(StringIds.claims_question_situation)
            }
            else -> {
                // Any other state looks up a label by the state's enum name; a null state passes
                // null through.
                findLabel(viewModel.state?.name)
            }
        }

        // When no text is found the title keeps whatever it showed before rather than being
        // cleared.
        if (text != null) {
            titleText.update(context, text)
        }
    }

    private fun updateAccountTypeHint() {
        // Only the type-of-account question has a hint, which is written into the options area
        // with the blue colour value; every other state leaves that content untouched.
        val text = when (viewModel.state) {

            State.CLAIM_TYPE_OF_ACCOUNT -> { context.getString(StringIds.claims_hint_type_of_account) }
            else -> { null }
        }

        text?.let {
            options.setContent(it, context, DhsColorValue.bt_elvinor_blue.value)
        }
    }

    private fun updateSubText() {
        // States without a sub text return null, so the subtitle keeps its previous text instead
        // of being blanked.
        val text = when (viewModel.state) {
            State.CLAIM_OWN_HOME -> {
                context.getString(StringIds.claims_hint_own_home)
            }
            State.CLAIM_MEMBER_OF_COUPLE -> {
                context.getString(StringIds.claims_hint_member_of_couple)
            }
            State.CLAIM_PAYING_FEES -> {
                context.getString(StringIds.claims_hint_paying_fees)
            }
            State.CLAIM_PAY_FOR_ACCOMMODATION -> {
                context.getString(StringIds.claims_hint_paying_for_accommodation)
            }
            State.CLAIM_SHARING_WITH_NON_FAMILY -> {
                context.getString(StringIds.claims_hint_sharing_with_non_family)
            }
            State.CLAIM_TAX_DEDUCTED -> {
                context.getString(StringIds.claims_hint_tax_deducted)
            }
            State.CLAIM_TFN_NO_PERMISSION -> {
                context.getString(StringIds.claims_tfn_no_permission_sub_text)
            }
            State.CLAIM_PARTNER_TFN_NO_PERMISSION -> {
                context.getString(StringIds.claims_partner_tfn_no_permission_sub_text)
            }
            State.CLAIM_CARE_FOR_CHILD -> {
                context.getString(StringIds.claims_hint_care_for_child)
            }
            State.CLAIM_TAX_METHOD -> {
                context.getString(StringIds.claims_hint_tax_method)
            }
            State.CLAIM_CHILD_STILL_IN_CARE -> {
                context.getString(StringIds.claims_hint_child_still_in_care)
            }
            else -> {
                null
            }
        }

        text?.let {
            subtitleText.update(context, it)
        }
    }

    /**
     * Sets the sub text directly from a resource id, skipping the state lookup; a later observed
     * change that maps the state to a sub text overwrites it.
     */
    fun showSubText(textId: Int) {
        val text = context.getString(textId)
        subtitleText.update(context, text)
    }

    /**
     * Same as showSubText but for the title; the next observed update replaces it whenever the
     * state maps to a question string.
     */
    fun showQuestionText(textId: Int) {
        val text = context.getString(textId)
        titleText.update(context, text)
    }
}
