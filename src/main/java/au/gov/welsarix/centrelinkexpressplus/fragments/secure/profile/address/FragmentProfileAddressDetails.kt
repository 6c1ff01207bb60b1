/*
 * Shows the profile's addresses in a vertical list and handles the list's edit and add actions.
 * The layout is inflated, the adapter receives three callbacks, and the profile data is awaited on
 * the view lifecycle scope before being passed to the adapter. Editing the home address opens an
 * in-app activity for a result. Editing another address and adding an address both open a remotely
 * configured web path in a custom tab.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import app.shared.common.features.secure.profile.BaseProfileFragment
import au.gov.welsarix.lib.updatecontactaddress.UpdateContactAddressActivity
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import kotlinx.coroutines.launch

/**
 * Fragment displaying the profile's addresses in a [RecyclerView] using an [AddressAdapter].
 */
class FragmentProfileAddressDetails : BaseProfileFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val maybeViewProfileAddressDetailsLayout = inflater.inflate(R.layout.bm_fragment_profile_address_details_layout, container, false)
        val viewProfileAddressDetailsLayout = maybeViewProfileAddressDetailsLayout

        val rvAddresses: RecyclerView = viewProfileAddressDetailsLayout.findViewById(R.id.rv_addresses)

        // The same view lifecycle owner is given to the adapter and used for the data-loading
        // coroutine.
        val viewLifecycleOwner = viewLifecycleOwner

        val addressAdapter =
            AddressAdapter(
                viewLifecycleOwner,
                ::editHomeAddress,
                ::editOtherAddress,
                ::addAddress
            )

        with(rvAddresses) {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            adapter = addressAdapter
        }

        // Because this runs in the view lifecycle scope, loading is cancelled if the view is
        // destroyed before the profile data arrives.
        viewLifecycleOwner.lifecycleScope.launch {

            val profileDetails = profileViewModel.awaitProfileData()
            addressAdapter.setProfileData(requireContext(), profileDetails)
        }

        return viewProfileAddressDetailsLayout
    }

    fun addAddress() {

        Logger.withTag(TAG).log("add address")

        // Adding an address opens the same web page as editing a non-home address.
        viewLifecycleOwner.lifecycleScope.launch {

            openAddressPage()
        }
    }

    /**
     * Opens a new [UpdateContactAddressActivity] with the current session.
     */
    fun editHomeAddress() {

        Logger.withTag(TAG).log("edit home address")

        viewLifecycleOwner.lifecycleScope.launch {

            val intent = UpdateContactAddressActivity.createIntent(requireActivity(), landingPageViewModel.session)
            // The activity starts this screen, so the result for request code 1044 is delivered to
            // the activity, not to this fragment.
            requireActivity().startActivityForResult(intent, 1044)
        }
    }

    fun editOtherAddress() {

        Logger.withTag(TAG).log("edit other address")

        viewLifecycleOwner.lifecycleScope.launch {

            openAddressPage()
        }
    }

    suspend fun openAddressPage() {

        // The default path is used when remote config has no value for this key.
        val path = landingPageViewModel.remoteConfig.getString("uca-address-ext.url", "/apps/custonline_entry/")

        landingPageViewModel.sendUserToOnlineUsingCustomTab(requireContext(), path)
    }
}
