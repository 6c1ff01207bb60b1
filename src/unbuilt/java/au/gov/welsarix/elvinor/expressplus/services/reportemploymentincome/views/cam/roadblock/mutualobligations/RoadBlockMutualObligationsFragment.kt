/*
 * Inflates the mutual obligations layout, creates a RoadBlockMutualObligationsViewObservable from
 * the fragment's view model and context, and starts its observation. It then binds that observable
 * into the layout's variable so the generated binding can read its LiveData.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.roadblock.mutualobligations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class RoadBlockMutualObligationsFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.cam_fragment_roadblock_mutal_obligations, container, false)
        getViewModel().let {
            val roadBlockMutualObligationsViewObservable =
                RoadBlockMutualObligationsViewObservable(
                    it,
                    requireContext()
                )
            // Passing viewLifecycleOwner ties observation to this view instance, which is created
            // again on each onCreateView call.
            roadBlockMutualObligationsViewObservable.startObserving(viewLifecycleOwner)
            // 307 is the generated binding id of the layout's observable variable
            binding.setVariable(307, roadBlockMutualObligationsViewObservable)
        }
        // Without a lifecycle owner, LiveData such as messagesView and hasMessagesView would not
        // refresh the bound views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
