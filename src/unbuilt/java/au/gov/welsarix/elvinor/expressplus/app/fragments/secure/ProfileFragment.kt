/*
 * Opens a base fragment that, in onCreate, gets ProfileViewModel from the host activity's
 * ViewModelProvider, so the instance is activity-scoped and profileViewModel is usable only after
 * onCreate.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.viewmodels.ProfileViewModel

open class ProfileFragment : LandingPageBaseFragment() {

    lateinit var profileViewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileViewModel = ViewModelProvider(requireActivity()).get(ProfileViewModel::class.java)
    }
}
