/*
 * Builds the will-you-be-starting screen by inflating its layout and creating a
 * RoadBlockWillYouBeStartingViewObservable on the shared view model. The observable follows the
 * view's lifecycle and is set as a layout variable. No view is wired in code here, so the layout
 * depends only on that variable.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.roadblock.confirmemployment.willyoubestarting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class RoadBlockWillYouBeStartingFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater, R.layout.cam_fragment_roadblock_will_you_be_starting, container, false
        )

        val vo =
            RoadBlockWillYouBeStartingViewObservable(getViewModel(), requireContext()).also {
                // Bound to the view lifecycle so observations end when this view is destroyed.
                it.bindLifecycleOwner(viewLifecycleOwner)
            }
        // Data binding variable id of the view observable
        binding.setVariable(307, vo)
        // Needed so infoMessageVisible and other LiveData in the layout update on screen.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
