package au.gov.welsarix.elvinor.dortavan.base

import androidx.fragment.app.Fragment
import au.gov.welsarix.elvinor.dortavan.DortaVanActivity
import au.gov.welsarix.elvinor.dortavan.presentationmodel.DortaVanPresentationModel

/**
 * A screen of the payment destination flow: it reaches the flow's shared presentation model and
 * the hosting activity's flow state.
 */
abstract class BaseFragment : Fragment() {

    fun dortaVanModel(): DortaVanPresentationModel = DortaVanPresentationModel.getInstance()

    fun flowState(): DortaVanActivity = requireActivity() as DortaVanActivity

    /** The name of the screen shown now, as the navigation graph labels it. */
    fun currentStateName(): String = flowState().navController().currentDestination?.label?.toString() ?: ""

    /** Readies the flow's last screen: from here the customer can only finish, not go back. */
    fun prepare() {
        flowState().supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }
}
