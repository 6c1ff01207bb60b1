package au.gov.welsarix.elvinor.claims

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.ClaimDeclarationFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.ClaimReceiptFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.IntroductionFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.ReviewFragment
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.SingleSelectOptionFragment
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.jscore.model.Session

/**
 * The claim's host: makes the claim's view model from the intent's session and profile and shows the
 * screen of each state the claim's script moves to. Back goes to the script.
 */
class ClaimsActivity : CustomActivity() {

    lateinit var viewModel: ClaimsViewModel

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
        State.CLAIM_ABOUTME_INTRODUCTION -> IntroductionFragment()
        State.CLAIM_REVIEW_SUBMIT -> ReviewFragment()
        State.CLAIM_DECLARATION -> ClaimDeclarationFragment()
        State.CLAIM_RECEIPT -> ClaimReceiptFragment()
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
