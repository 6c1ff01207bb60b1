/*
 * Builds the hours-worked screen by inflating its data-binding layout and creating its view
 * observable from the shared view model. It then ties that observable to the fragment's view
 * lifecycle and exposes it to the layout. Finally it wires the hours text input to the
 * observable's hoursWorked model. All of this runs in onCreateView, so each new view gets a fresh
 * observable.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.roadblock.confirmemployment.hoursworked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class RoadBlockHoursWorkedFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater, R.layout.cam_fragment_road_block_hours_worked, container, false
        )

        val vo =
            RoadBlockHoursWorkedViewObservable(getViewModel(), requireContext()).also {
                // Uses the view's lifecycle, which ends at onDestroyView, rather than the
                // fragment's, so observations stop with this view.
                it.bindLifecycleOwner(viewLifecycleOwner)
            }
        // Data binding variable id of the view observable
        binding.setVariable(307, vo)
        // Without a lifecycle owner, LiveData used in layout expressions would not refresh the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        // This runs after vo exists, so the input is attached to the same hoursWorked model the
        // observable registers.
        binding.root.findViewById<View>(R.id.tiet_hours_worked).apply {
            bindTextInput(this, vo.hoursWorked)
        }

        return binding.root
    }
}
