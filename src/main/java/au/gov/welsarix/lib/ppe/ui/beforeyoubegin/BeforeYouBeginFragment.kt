/*
 * Shows the before-you-begin screen through data binding. onCreate wraps the fragment's PPE view
 * model in a BeforeYouBeginObservable and registers it with this fragment. onCreateView, which
 * Android calls after onCreate, inflates the layout and hands it that observable as the
 * viewObservable variable.
 */
package au.gov.welsarix.lib.ppe.ui.beforeyoubegin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.lib.ppe.BR
import app.shared.core.lib.ppe.PpeLayoutIds
import app.shared.core.lib.ppe.ui.PpeBaseFragment

class BeforeYouBeginFragment : PpeBaseFragment() {

    private lateinit var viewObservable: BeforeYouBeginObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let { activity ->
            val jsViewModel = getPpeViewModel()
            viewObservable = BeforeYouBeginObservable(jsViewModel).also {
                it.listenToLifecycle(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                inflater, PpeLayoutIds.beforeYouBegin, container, false
            )
        binding.setVariable(BR.viewObservable, viewObservable)

        return binding.root
    }
}
