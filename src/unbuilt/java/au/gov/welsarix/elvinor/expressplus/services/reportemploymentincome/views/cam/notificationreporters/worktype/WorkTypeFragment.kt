/*
 * Inflates the work-type notification layout through data binding and binds it to a
 * WorkTypeViewObservable built from the shared view model. The observable and the binding are both
 * tied to the view lifecycle, so they stop working when the view is destroyed, even if the
 * fragment is not.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.worktype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class WorkTypeFragment : AbstractMiraVikIncomeFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.cam_fragment_notification_work_type,
            container,
            false
        )
        binding.setVariable(
            307,
            WorkTypeViewObservable(getViewModel(), requireContext()).apply {
                bindLifecycle(viewLifecycleOwner)
            }
        )
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
