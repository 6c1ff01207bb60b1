/*
 * Backs the profile overview screen with LiveData that a view can bind to. It exposes a spinner
 * and a content section whose visibilities swap once profile data arrives, text for the name,
 * subtitle, birth date and a formatted benefits list, an alert visibility, and five navigation
 * tiles. Construction launches a coroutine that waits for the profile data from ProfileViewModel
 * and then posts every value in one pass. Each tile's click launches a navigation request to one
 * FragmentProfile page. Every update uses postValue, so it may run off the main thread.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.overview

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import shared.app.core.ui.tile.content.TileBuilder
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.secure.viewmodels.LandingPageViewModel
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.FragmentProfile
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.ProfileViewModel
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.Profile
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.personal.Personal
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import kotlinx.coroutines.launch

/**
 * The lifecycleOwner scopes both the loading coroutine and every tile click. The
 * landingPageViewModel is read only once, for its remote config and session.
 */
class ProfileOverviewViewObservable(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
    landingPageViewModel: LandingPageViewModel,
    private val viewModel: ProfileViewModel
) {

    /**
     * Starts VISIBLE while content starts GONE, so the spinner shows until showProfile swaps both
     * at its very end.
     */
    private val progressVisibility = MutableLiveData<Int>(View.VISIBLE)
    val progressVisibilityLiveData: LiveData<Int> = progressVisibility

    private val contentVisibility = MutableLiveData<Int>(View.GONE)
    val contentVisibilityLiveData: LiveData<Int> = contentVisibility

    private val nameValue = MutableLiveData<String>()
    val nameValueLiveData: LiveData<String> = nameValue

    private val subtitle = MutableLiveData<String>()
    val subtitleLiveData: LiveData<String> = subtitle

    private val birthDateValue = MutableLiveData<String>()
    val birthDateValueLiveData: LiveData<String> = birthDateValue

    private val benefitsText = MutableLiveData<CharSequence>()
    val benefitsTextLiveData: LiveData<CharSequence> = benefitsText

    /**
     * Starts visible and is hidden only when the eligibility check in showProfile returns true.
     */
    private val alertVisibility = MutableLiveData<Int>(View.VISIBLE)
    val alertVisibilityLiveData: LiveData<Int> = alertVisibility

    //region ActionTile models

    val addressTile =
        DhsActionTileViewModel(lifecycleOwner).apply {
            // Each tile holds a single string-resource view. notifyViewsChanged is called last,
            // after the view and the click handler are set up.
            addViews(
                TileBuilder.Builder().apply { setStringRes(R.string.bm_profile_address_details) }.build()
            )
            // The navigation call runs in the owner's lifecycleScope, so it is cancelled if the
            // owner is destroyed before it finishes.
            setOnClick {
                lifecycleOwner.lifecycleScope.launch {
                    viewModel.navigateToFragment(FragmentProfile.Page.ADDRESS)
                }
            }
            notifyViewsChanged()
        }

    val contactTile =
        DhsActionTileViewModel(lifecycleOwner).apply {
            addViews(
                TileBuilder.Builder().apply { setStringRes(R.string.bm_profile_contact_details) }.build()
            )
            setOnClick {
                lifecycleOwner.lifecycleScope.launch {
                    viewModel.navigateToFragment(FragmentProfile.Page.CONTACT)
                }
            }
            notifyViewsChanged()
        }

    val relationshipTile =
        DhsActionTileViewModel(lifecycleOwner).apply {
            addViews(
                TileBuilder.Builder().apply { setStringRes(R.string.bm_profile_relationship_family_details) }.build()
            )
            setOnClick {
                lifecycleOwner.lifecycleScope.launch {
                    viewModel.navigateToFragment(FragmentProfile.Page.RELATIONSHIP)
                }
            }
            notifyViewsChanged()
        }

    val financialTile =
        DhsActionTileViewModel(lifecycleOwner).apply {
            addViews(
                TileBuilder.Builder().apply { setStringRes(R.string.bm_profile_financial_details) }.build()
            )
            setOnClick {
                lifecycleOwner.lifecycleScope.launch {
                    viewModel.navigateToFragment(FragmentProfile.Page.FINANCIAL)
                }
            }
            notifyViewsChanged()
        }

    /**
     * The study tile is hidden by default and shown only when studyInfo.isStudying is true.
     */
    private val studyTileVisibility = MutableLiveData<Int>(View.GONE)
    val studyTileVisibilityLiveData: LiveData<Int> = studyTileVisibility

    val studyTile =
        DhsActionTileViewModel(lifecycleOwner).apply {
            addViews(
                TileBuilder.Builder().apply { setStringRes(R.string.bm_profile_study_details) }.build()
            )
            setOnClick {
                lifecycleOwner.lifecycleScope.launch {
                    viewModel.navigateToFragment(FragmentProfile.Page.STUDY)
                }
            }
            notifyViewsChanged()
        }

    //endregion

    init {
        // The coroutine suspends in awaitProfileData, so the LiveData values arrive after
        // construction returns, not during it.
        lifecycleOwner.lifecycleScope.launch {
            val config = landingPageViewModel.remoteConfig
            val session = landingPageViewModel.session
            loadViewObservable(config, session)
        }
    }

    /**
     * Returns an empty string when personal or its name is missing, so the name field is cleared
     * rather than left unset.
     */
    private fun extractName(personal: Personal?): String {
        return personal?.name?.name ?: ""
    }

    private fun extractDateOfBirth(personal: Personal?): String {
        return personal?.dateOfBirth ?: ""
    }

    private fun buildBenefitsText(profile: Profile): CharSequence {
        val benefitNames = profile.getBenefitNamesForProfile()
        Logger.tag("ProfileOverviewVO").log("Benefits = $benefitNames")

        // With no benefits, the localized no_benefits string is returned as plain text without
        // markdown rendering.
        if (benefitNames.isEmpty()) {
            return context.getString(R.string.no_benefits)
        }

        val stringBuilder = StringBuilder()
        // The bullet prefix is used only for two or more names. For example, ["A","B"] becomes " *
        // A\n * B" and renders as a markdown list, while ["A"] stays "A".
        val prefix = if (benefitNames.size > 1) " * " else ""
        for (i in benefitNames.indices) {
            if (i != 0) {
                stringBuilder.append("\n")
            }
            stringBuilder.append(prefix + benefitNames[i])
        }

        // The joined text is rendered through DhsMarkdown, which is what turns the " * " lines
        // into a list.
        return DhsMarkdown.toMarkdown(context, stringBuilder.toString())
    }

    private suspend fun loadViewObservable(config: RemoteConfig, session: Session) {
        val profileDetails = viewModel.awaitProfileData()
        showProfile(config, session, profileDetails)
    }

    private suspend fun showProfile(config: RemoteConfig, session: Session, profileDetails: FragmentProfile.ProfileDetails) {
        // If crmProfile or personal is null, this returns before anything is posted. The spinner
        // then stays visible and the content stays hidden.
        val personal = profileDetails.profile.crmProfile?.personal ?: return

        nameValue.postValue(extractName(personal))
        subtitle.postValue(profileDetails.summary.subtitle)
        birthDateValue.postValue(extractDateOfBirth(personal))
        benefitsText.postValue(buildBenefitsText(profileDetails.profile))

        // Eligibility is decided from the remote config together with the session's baseUrl and
        // gsk.
        val isEligibleForSaraa = viewModel.isEligibleForSaraa(config, session.baseUrl, session.gsk)
        if (isEligibleForSaraa) {
            alertVisibility.postValue(View.GONE)
        } else {
            alertVisibility.postValue(View.VISIBLE)
        }

        if (profileDetails.studyInfo.isStudying) {
            studyTileVisibility.postValue(View.VISIBLE)
        } else {
            studyTileVisibility.postValue(View.GONE)
        }

        // These two updates are posted last, so the content section is revealed only after every
        // field and visibility above has been posted.
        progressVisibility.postValue(View.GONE)
        contentVisibility.postValue(View.VISIBLE)
    }

}
