/*
 * Builds the started-work roadblock screen: it inflates a data-bound layout, creates the view
 * observable, attaches it to the view lifecycle and binds it to the layout, keeping it in a field.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.roadblock.confirmemployment.haveyoustaredwork

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class RoadBlockConfirmEmploymentStartedWorkFragment : AbstractMiraVikIncomeFragment() {

    /**
     * Set only in onCreateView and replaced each time the view is created; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewObservable: RoadBlockConfirmEmploymentStartedWorkViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.cam_fragment_roadblock_confirm_employment_started_work,
            container,
            false
        )

        viewObservable = RoadBlockConfirmEmploymentStartedWorkViewObservable(viewModel, requireContext())
        viewObservable.attach(viewLifecycleOwner)

        // Binding variable id of the view observable in the layout
        binding.setVariable(307, viewObservable)
        // Lets LiveData in binding expressions update the views and stop with the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
