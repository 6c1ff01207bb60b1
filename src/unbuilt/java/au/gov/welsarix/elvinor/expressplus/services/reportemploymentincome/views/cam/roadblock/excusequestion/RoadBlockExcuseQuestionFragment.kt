/*
 * Inflates the excuse question layout, builds a RoadBlockExcuseQuestionViewObservable from the
 * fragment's view model and context, and starts its observation. It then hands that observable to
 * the generated binding so the layout can read its fields.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.roadblock.excusequestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class RoadBlockExcuseQuestionFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.cam_fragment_roadblock_excuse_question, container, false)
        getViewModel().let {
            val roadBlockExcuseQuestionViewObservable =
                RoadBlockExcuseQuestionViewObservable(
                    it,
                    requireContext()
                )
            // Observation is tied to viewLifecycleOwner rather than the fragment, so it follows
            // this view instance, which is recreated on each onCreateView.
            roadBlockExcuseQuestionViewObservable.startObserving(viewLifecycleOwner)
            // 307 is the generated binding id of the layout's observable variable
            binding.setVariable(307, roadBlockExcuseQuestionViewObservable)
        }
        // Data binding only refreshes LiveData expressions in the layout once a lifecycle owner is
        // set.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
