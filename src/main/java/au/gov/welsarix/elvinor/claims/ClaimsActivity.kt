package au.gov.welsarix.elvinor.claims

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.ParcelableProfile
import au.gov.welsarix.elvinor.claims.eligibility.citizenshipstatus.EligibilityCitizenshipStatusFragment
import au.gov.welsarix.elvinor.claims.eligibility.covidaffected.EligibilityCovidAffectedFragment
import au.gov.welsarix.elvinor.claims.eligibility.inaustralia.EligibilityInAustraliaFragment
import au.gov.welsarix.elvinor.claims.eligibility.incomereduced.EligibilityIncomeReducedFragment
import au.gov.welsarix.elvinor.claims.eligibility.interpreter.EligibilityInterpreterFragment
import au.gov.welsarix.elvinor.claims.eligibility.introduction.EligibilityIntroductionFragment
import au.gov.welsarix.elvinor.claims.eligibility.noteligible.IneligibleFragment
import au.gov.welsarix.elvinor.claims.eligibility.otherincome.EligibilityOtherIncomeFragment
import au.gov.welsarix.elvinor.claims.eligibility.paidleave.EligibilityPaidLeaveFragment
import au.gov.welsarix.elvinor.claims.eligibility.partner.EligibilityPartnerFragment
import au.gov.welsarix.elvinor.claims.eligibility.partnerearning.EligibilityPartnerEarningFragment
import au.gov.welsarix.elvinor.claims.eligibility.principalcarer.EligibilityPrincipalCarerFragment
import au.gov.welsarix.elvinor.claims.eligibility.result.EligibilityResultFragment
import au.gov.welsarix.elvinor.claims.eligibility.selfemployed.EligibilitySelfEmployedFragment
import au.gov.welsarix.elvinor.claims.eligibility.sharercare.EligibilitySharerCareFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.AccountDetailsFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.CountryOfBirthFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.CountryOfCitizenshipFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.CountryOfInvestmentFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.CurrencyFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.DetailsOfVisaFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.PaymentLocationFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.TitleSelectFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.AmountEarnedFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.ChildDobFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.ChildGenderFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.ChildNameFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.HowMuchHowOftenFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.PartnerNameFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.PercentageFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.RecordTfnFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.SharerNameFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.SingleSelectOptionWithTextFieldFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.TaxAmountFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.ClaimDeclarationFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.ClaimDetailsFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.ClaimReceiptFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.InformationProvidedFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.IntroductionFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.OwnershipShareFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.ReviewFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.SingleDateFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.SingleSelectOptionFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.SingleTextFieldFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.SummaryFragment
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.jscore.model.Session
import common.app.base.feature.assistant.bridge.JavaScriptInterface

/**
 * The claim's host: makes the claim's view model from the intent's session and profile and shows the
 * screen of each state the claim's script moves to. Back goes to the script.
 */
class ClaimsActivity : CustomActivity() {

    lateinit var viewModel: ClaimsViewModel

    /** The help's virtual assistant page and its bridge, kept while the claim runs (see HelpFragment). */
    var webView: WebView? = null
    var dialog: JavaScriptInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.claims_activity)
        val extras = intent.extras ?: throw RuntimeException("The intent must be created by createIntent")
        val session: Session = extras.getParcelable(ARG_SESSION) ?: throw RuntimeException("No session")
        val profile: ParcelableProfile = extras.getParcelable(ARG_PROFILE) ?: throw RuntimeException("No profile")
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ClaimsViewModel(
                applicationContext, session, profile, extras.getString(ARG_CLAIM_ID), extras.getString(ARG_CLAIM_GUID)) as T
        }).get(ClaimsViewModel::class.java)
        viewModel.getGlobalObservable().subscribe { global ->
            runOnUiThread {
                global.observeLifecycle(this)
                global.state.observe(this) { state -> showState(state) }
            }
        }
    }

    private fun showState(state: State?) {
        if (state == null || state == viewModel.state) {
            return
        }
        viewModel.changeState(state)
        val fragment = fragmentFor(state) ?: return
        supportFragmentManager.beginTransaction().replace(R.id.claims_fragment_container, fragment).commit()
    }

    private fun fragmentFor(state: State): Fragment? = when (state) {
        State.INITIAL -> null
        State.ELIGIBILITY_INTRODUCTION -> EligibilityIntroductionFragment()
        State.ELIGIBILITY_IN_AUSTRALIA -> EligibilityInAustraliaFragment()
        State.ELIGIBILITY_CITIZENSHIP_STATUS -> EligibilityCitizenshipStatusFragment()
        State.ELIGIBILITY_PARTNER -> EligibilityPartnerFragment()
        State.ELIGIBILITY_COVID_AFFECTED -> EligibilityCovidAffectedFragment()
        State.ELIGIBILITY_INTERPRETER -> EligibilityInterpreterFragment()
        State.ELIGIBILITY_PRINCIPAL_CARER -> EligibilityPrincipalCarerFragment()
        State.ELIGIBILITY_SHARE_CARE -> EligibilitySharerCareFragment()
        State.ELIGIBILITY_PARTNER_EARNING -> EligibilityPartnerEarningFragment()
        State.ELIGIBILITY_SELF_EMPLOYED -> EligibilitySelfEmployedFragment()
        State.ELIGIBILITY_PAID_LEAVE -> EligibilityPaidLeaveFragment()
        State.ELIGIBILITY_INCOME_REDUCED -> EligibilityIncomeReducedFragment()
        State.ELIGIBILITY_OTHER_INCOME -> EligibilityOtherIncomeFragment()
        State.ELIGIBILITY_ELIGIBILITY_RESULT -> EligibilityResultFragment()
        State.ELIGIBILITY_NOT_ELIGIBLE -> IneligibleFragment()
        State.CLAIM_ABOUTME_INTRODUCTION, State.CLAIM_TFN_ON_RECORD, State.CLAIM_PARTNER_TFN_ON_RECORD -> IntroductionFragment()
        State.CLAIM_REVIEW_SUBMIT -> ReviewFragment()
        State.CLAIM_DECLARATION -> ClaimDeclarationFragment()
        State.CLAIM_RECEIPT -> ClaimReceiptFragment()
        State.CLAIM_INFORMATION_PROVIDED -> InformationProvidedFragment()
        State.CLAIM_EMPLOYER_NAME, State.CLAIM_PARTNER_CRN, State.CLAIM_SHARER_S_AGE, State.CLAIM_LOAN_RECIPIENT, State.CLAIM_HOURS_WORKED,
        State.CLAIM_ACCOUNT_BALANCE -> SingleTextFieldFragment()
        State.CLAIM_DATE_STARTED_LIVING, State.CLAIM_DATE_OF_CITIZENSHIP, State.CLAIM_SITUATION_DATE,
        State.CLAIM_DATE_OF_DIVORCE, State.CLAIM_DATE_OF_PARTNERS_DEATH, State.CLAIM_DATE_OF_SEPERATION,
        State.CLAIM_RELATIONSHIP_START_DATE, State.CLAIM_PARTNER_DOB, State.CLAIM_LIVING_COMMENCEMENT_DATE,
        State.CLAIM_DATE_STARTED_PAYING, State.CLAIM_DATE_SHARER_S_MOVED_IN -> SingleDateFragment()
        State.CLAIM_CHILD_DOB -> ChildDobFragment()
        State.CLAIM_CHILD_NAME -> ChildNameFragment()
        State.CLAIM_CHILD_GENDER -> ChildGenderFragment()
        State.CLAIM_PARTNER_NAME -> PartnerNameFragment()
        State.CLAIM_SHARER_NAME -> SharerNameFragment()
        State.CLAIM_RECORD_TFN, State.CLAIM_PARTNER_RECORD_TFN -> RecordTfnFragment()
        State.CLAIM_TAX_AMOUNT -> TaxAmountFragment()
        State.CLAIM_TAX_PERCENTAGE -> PercentageFragment()
        State.CLAIM_TYPE_OF_RELATIONSHIP_WITH_SHARER -> SingleSelectOptionWithTextFieldFragment()
        State.CLAIM_TOTAL_AMOUNT_CHARGED, State.CLAIM_AMOUNT_PAID_FOR_MEALS, State.CLAIM_FEES_PAID -> HowMuchHowOftenFragment()
        State.CLAIM_AMOUNT_EARNED -> AmountEarnedFragment()
        State.CLAIM_PAYMENT_LOCATION -> PaymentLocationFragment()
        State.CLAIM_DETAILS_OF_VISA -> DetailsOfVisaFragment()
        State.CLAIM_COUNTRY_OF_BIRTH -> CountryOfBirthFragment()
        State.CLAIM_COUNTRY_OF_CITIZENSHIP -> CountryOfCitizenshipFragment()
        State.CLAIM_COUNTRY_OF_INVESTMENT -> CountryOfInvestmentFragment()
        State.CLAIM_CURRENCY -> CurrencyFragment()
        State.CLAIM_TITLE_SELECT -> TitleSelectFragment()
        State.CLAIM_ACCOUNT_DETAILS -> AccountDetailsFragment()
        State.CLAIM_SHARE_OF_OWNERSHIP -> OwnershipShareFragment()
        State.CLAIM_CUSTOMER_EMPLOYER_SUMMARY, State.CLAIM_PARTNER_EMPLOYER_SUMMARY, State.CLAIM_SAVINGS_SUMMARY,
        State.CLAIM_DEPENDENT_CHILDREN_SUMMARY, State.CLAIM_SHARER_DETAILS_SUMMARY -> SummaryFragment()
        State.CLAIM_EMPLOYER_DETAILS, State.CLAIM_SAVINGS_DETAIL, State.CLAIM_DEPENDENT_CHILDREN_DETAIL,
        State.CLAIM_SHARER_DETAILS -> ClaimDetailsFragment()
        else -> SingleSelectOptionFragment()
    }

    override fun onBackPressed() {
        viewModel.didSelectBackDispatchAction()
    }

    companion object {
        private const val ARG_SESSION = "au.gov.welsarix.elvinor.claims.SESSION_ARG"
        private const val ARG_PROFILE = "au.gov.welsarix.elvinor.claims.PROFILE_ARG"
        private const val ARG_CLAIM_ID = "CLAIM_ID"
        private const val ARG_CLAIM_GUID = "CLAIM_GUID"

        fun createIntent(context: Context, session: Session, profile: ParcelableProfile, claimId: String?, claimGuid: String?): Intent {
            return Intent(context, ClaimsActivity::class.java).apply {
                putExtra(ARG_SESSION, session)
                putExtra(ARG_PROFILE, profile)
                putExtra(ARG_CLAIM_ID, claimId)
                putExtra(ARG_CLAIM_GUID, claimGuid)
            }
        }
    }
}
