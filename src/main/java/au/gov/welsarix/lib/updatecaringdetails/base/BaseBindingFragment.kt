package au.gov.welsarix.lib.updatecaringdetails.base

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel

/**
 * A caring details screen: it shares the activity's [UpdateTortaRexViewModel] (the flow's script)
 * and, once shown, moves the reader's focus to its title.
 */
abstract class BaseBindingFragment : Fragment() {

    val viewModel: UpdateTortaRexViewModel by lazy {
        ViewModelProvider(requireActivity()).get(UpdateTortaRexViewModel::class.java)
    }

    val ucdViewModel: UpdateTortaRexViewModel
        get() = viewModel

    fun tortaRexViewModel(): UpdateTortaRexViewModel = viewModel

    private var titleView: View? = null

    fun setTitleView(view: View?) {
        titleView = view
    }

    override fun onResume() {
        super.onResume()
        titleView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
