package au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import kotlinx.coroutines.launch
import shared.app.core.ui.fragments.base.BaseFragment

/**
 * The landing page's profile tab: the customer's name and the payments they get, read from the
 * landing page's profile; shown again when the tab is opened and reloaded after an update.
 */
class FragmentProfile : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bm_fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshUI()
    }

    /** Shows the profile the landing page holds. */
    fun refreshUI() {
        val root = view ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val profile = viewModel.getProfile()
                root.findViewById<TextView>(R.id.profile_name).text = profile.getName().name
                root.findViewById<TextView>(R.id.profile_benefits).text =
                    profile.getBenefitNamesForProfile().joinToString("\n")
            } catch (e: Exception) {
                Logger.tag(TAG).exception(e, "Failed to show the profile")
            }
        }
    }

    /** The customer changed their details: fetch the profile again, then show it. */
    fun reloadProfile() {
        viewModel.refreshCrmProfileData()
        refreshUI()
    }

    fun onProfileUpdated() = reloadProfile()

    /** This tab opens no inner pages, so back is left to the landing page. */
    fun consumeBackPress(): Boolean = false
}
