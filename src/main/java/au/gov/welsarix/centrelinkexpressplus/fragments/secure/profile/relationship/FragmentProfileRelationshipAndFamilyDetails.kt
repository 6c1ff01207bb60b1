/*
 * Shows a profile's relationship and family details in a list, and can start the partner
 * permission to enquire screen. The list is set up inside a coroutine on the view lifecycle: the
 * adapter is attached first and gets its data once the profile view model returns it. Tapping the
 * adapter's action checks that the service is available, then starts the partner permission
 * activity for a result. When that activity returns, onActivityResult posts a logout event or
 * reloads the profile.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.relationship

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import au.gov.welsarix.elvinor.common.events.LogoutEvent
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.lib.ppe.PpeActivity
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.FragmentProfile

import app.shared.common.features.secure.profile.BaseProfileFragment
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import kotlinx.coroutines.launch

/**
 * Fragment showing the profile relationship and family details.
 */
class FragmentProfileRelationshipAndFamilyDetails : BaseProfileFragment() {

    companion object {
        /**
         * Request code used to start the partner permission activity; onActivityResult matches on
         * it to handle that result itself.
         */
        const val RC_PPE = 30001
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(
                R.layout.bm_fragment_profile_family_details_layout,
                container,
                false
            )

        val recyclerView =
            view.findViewById<RecyclerView>(R.id.rv_relationship_and_family_details)
        // The coroutine is tied to the view's lifecycle, so it is cancelled when the view is
        // destroyed, including while it is still waiting for profile data.
        viewLifecycleOwner.lifecycleScope.launch {
            val remoteConfig = landingPageViewModel.remoteConfig
            val adapter = RelationshipAdapter(
                remoteConfig,
                viewLifecycleOwner,
            ) {
                // The adapter's callback starts the partner permission flow using the same remote
                // config the adapter got.
                launchPartnerPermissionToEnquire(remoteConfig)
            }

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.adapter = adapter

            // The adapter is attached before this wait, so the list is empty until the profile
            // data arrives and is handed over.
            val profileData = profileViewModel.awaitProfileData()
            adapter.setProfileData(requireContext(), profileData)
        }

        return view
    }

    /**
     * launches Partner Permission to Enquire
     */
    private fun launchPartnerPermissionToEnquire(remoteConfig: RemoteConfig) {
        val service = ServicesEnum.PARTNER_PERMISSION_ENQUIRE
        // If the service is unavailable, the method returns and no activity is started.
        if (service.isServiceNotAvailable(requireActivity(), remoteConfig)) {
            return
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val session = landingPageViewModel.session
            // The intent carries the landing page view model's session into the partner permission
            // activity.
            val partnerPermissionIntent =
                PpeActivity.newIntent(
                    requireContext(),
                    session
                )
            startActivityForResult(partnerPermissionIntent, RC_PPE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for RC_PPE are fully handled here and never passed to super. Any other result
        // code, including a cancel, reads the profile again and shows it.
        if (requestCode == RC_PPE) {
            when (resultCode) {
                // user logged out from the PPE activity
                7 -> {
                    LogoutEvent.userLogout().postSticky()
                }
                // session timed out in the PPE activity
                6 -> {
                    LogoutEvent.systemLogout(getString(R.string.timedOut)).postSticky()
                }
                else -> {
                    // When the parent fragment is a FragmentProfile it reloads the profile;
                    // otherwise the landing page view model refreshes the CRM profile data.
                    Logger.withTag(TAG).log("Returned from PPE activity")
                    (parentFragment as? FragmentProfile)?.reloadProfile() ?: landingPageViewModel.refreshCrmProfileData()
                }
            }
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }
}
