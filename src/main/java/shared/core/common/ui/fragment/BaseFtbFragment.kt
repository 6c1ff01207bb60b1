package shared.core.common.ui.fragment

import androidx.fragment.app.Fragment
import au.gov.welsarix.centrelinkexpressplus.ftb.FtbActivity
import au.gov.welsarix.centrelinkexpressplus.ftb.FtbViewModel

/** A screen of the family tax benefit balancing flow, on the view model of the activity holding it. */
abstract class BaseFtbFragment : Fragment() {

    fun getViewModel(): FtbViewModel = (requireActivity() as FtbActivity).viewModel

    abstract fun clearViewCache()
}
