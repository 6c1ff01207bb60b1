/*
 * Screen fragment that shows the user's contact details in a RecyclerView backed by
 * ContactsAdapter. It builds the adapter, waits for the profile view model's data, and then passes
 * that data to the adapter. The adapter's add and edit callbacks both end in openContactUrl, which
 * reads a URL from remote config and opens it in a custom tab.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shared.common.features.secure.profile.BaseProfileFragment
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.launch

class FragmentProfileContactDetails : BaseProfileFragment() {

    companion object {
        val logTag = "FragProfileCntctDtls"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Logger.withTag(TAG).d("onCreateView: ${this.hashCode()}")
        val view = inflater.inflate(
            R.layout.bm_fragment_profile_contact_details_layout, container, false
        )

        val recyclerView: RecyclerView = view.findViewById(R.id.rv_contact_details)
        // Uses the view's lifecycle owner, so row bindings stop observing when the view is
        // destroyed rather than when the fragment is.
        val adapter = ContactsAdapter(viewLifecycleOwner, { editContactDetails() }, { addContactDetails() })
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            this.adapter = adapter
        }
        // Runs in the view's lifecycle scope, so if the view is destroyed before the data arrives,
        // the adapter is never updated.
        viewLifecycleOwner.lifecycleScope.launch {
            val profileOverviewData = profileViewModel.awaitProfileData()
            adapter.setProfileData(requireContext(), profileOverviewData)
        }
        return view
    }

    /**
     * The adapter callbacks are plain lambdas, so launching a coroutine here is what allows the
     * suspend openContactUrl to be called.
     */
    fun addContactDetails() {
        viewLifecycleOwner.lifecycleScope.launch {
            openContactUrl()
        }
    }
    fun editContactDetails() {
        viewLifecycleOwner.lifecycleScope.launch {
            openContactUrl()
        }
    }

    suspend fun openContactUrl() {
        // Falls back to the built-in relative path when the remote config has no value for this
        // key.
        val onlineUrl = landingPageViewModel.remoteConfig.getString(
            "uca-contact-ext.url",
            "/apps/custonline_entry/"
        )
        landingPageViewModel.sendUserToOnlineUsingCustomTab(requireContext(), onlineUrl)
    }
}
