package au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.address.FragmentProfileAddressDetails
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.contact.FragmentProfileContactDetails
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.financial.FragmentProfileFinancialDetails
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.overview.ProfileOverviewViewObservable
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.relationship.FragmentProfileRelationshipAndFamilyDetails
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.Profile
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile
import kotlinx.coroutines.launch
import shared.app.core.ui.fragments.base.BaseFragment

/**
 * The landing page's profile tab: the overview (name, CRN, date of birth, payments and a tile per
 * page of details); a tile opens its page over the overview, back returns to it.
 */
class FragmentProfile : BaseFragment() {

    enum class Page {
        ADDRESS, CONTACT, RELATIONSHIP, FINANCIAL, STUDY
    }

    /** What the profile's pages show: the customer's profile, the overview's subtitle and whether they study. */
    data class ProfileDetails(val profile: Profile, val summary: Summary, val studyInfo: StudyInfo)

    data class Summary(val subtitle: String)

    data class StudyInfo(val isStudying: Boolean)

    private val profileViewModel: ProfileViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bm_fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val overview = ProfileOverviewViewObservable(requireContext(), viewLifecycleOwner, viewModel, profileViewModel)
        show(overview.progressVisibilityLiveData) { view.findViewById<View>(R.id.profile_progress).visibility = it }
        show(overview.contentVisibilityLiveData) { view.findViewById<View>(R.id.profile_content).visibility = it }
        show(overview.nameValueLiveData) { view.findViewById<TextView>(R.id.profile_name).text = it }
        show(overview.subtitleLiveData) { view.findViewById<TextView>(R.id.profile_crn).text = it }
        show(overview.birthDateValueLiveData) { view.findViewById<TextView>(R.id.profile_date_of_birth).text = it }
        show(overview.benefitsTextLiveData) { view.findViewById<TextView>(R.id.profile_benefits).text = it }
        show(overview.alertVisibilityLiveData) { view.findViewById<View>(R.id.profile_alert).visibility = it }
        show(overview.studyTileVisibilityLiveData) { view.findViewById<View>(R.id.profile_study_tile).visibility = it }
        tile(view, R.id.profile_address_tile, overview.addressTile)
        tile(view, R.id.profile_contact_tile, overview.contactTile)
        tile(view, R.id.profile_relationship_tile, overview.relationshipTile)
        tile(view, R.id.profile_financial_tile, overview.financialTile)
        tile(view, R.id.profile_study_tile, overview.studyTile)
        viewLifecycleOwner.lifecycleScope.launch {
            profileViewModel.getNavigationFlow().collect { (page, _) -> showPage(page) }
        }
        refreshUI()
    }

    private fun <T> show(liveData: LiveData<T>, update: (T) -> Unit) = liveData.observe(viewLifecycleOwner, update)

    private fun tile(root: View, id: Int, model: DhsActionTileViewModel) {
        root.findViewById<DhsActionTile>(id).setContent(model)
    }

    /**
     * Opens a page of details over the overview; the study details open their own flow, and so do the contact
     * details for a customer on the address, accommodation and contact pilot.
     */
    private suspend fun showPage(page: Page) {
        val fragment: Fragment = when (page) {
            Page.ADDRESS -> FragmentProfileAddressDetails()
            Page.CONTACT -> {
                val landing = activity as? LandingPageActivity
                val session = viewModel.session
                if (landing != null && profileViewModel.isEligibleForSaraa(viewModel.remoteConfig, session.baseUrl, session.gsk)) {
                    landing.launchAddressAccommodationContactDetails()
                    return
                }
                FragmentProfileContactDetails()
            }
            Page.RELATIONSHIP -> FragmentProfileRelationshipAndFamilyDetails()
            Page.FINANCIAL -> FragmentProfileFinancialDetails()
            Page.STUDY -> {
                (activity as? LandingPageActivity)?.portalMenuHandler?.launchTortaRen()
                return
            }
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.profile_fragment_holder, fragment)
            .addToBackStack(page.name)
            .commit()
    }

    /** Hands the landing page's profile to the profile's pages; [reshow]: an open page shows it again. */
    fun refreshUI(reshow: Boolean = false) {
        if (view == null) return
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val (profile, eligibility) = viewModel.getProfileWithMenuEligibility()
                profileViewModel.updateProfileData(
                    ProfileDetails(profile, Summary(viewModel.session.customerId), StudyInfo(eligibility.hasTortaRen)))
                childFragmentManager.findFragmentById(R.id.profile_fragment_holder)?.takeIf { reshow }?.let { page ->
                    childFragmentManager.beginTransaction().detach(page).commitNow()
                    childFragmentManager.beginTransaction().attach(page).commitNow()
                }
            } catch (e: Exception) {
                Logger.tag(TAG).exception(e, "Failed to show the profile")
            }
        }
    }

    /** The customer changed their details: fetch the profile again, then show it. */
    fun reloadProfile() {
        viewModel.refreshCrmProfileData()
        refreshUI(true)
    }

    fun onProfileUpdated() = reloadProfile()

    /** Back closes an open page of details; on the overview it is left to the landing page. */
    fun consumeBackPress(): Boolean {
        if (!isAdded || childFragmentManager.backStackEntryCount == 0) return false
        childFragmentManager.popBackStack()
        return true
    }
}
