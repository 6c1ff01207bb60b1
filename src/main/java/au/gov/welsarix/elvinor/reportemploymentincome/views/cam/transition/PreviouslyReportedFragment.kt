package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.transition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds

/**
 * Previously Reported Question View
 */
class PreviouslyReportedFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the view
        val view = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.previouslyReported, container, false)

        // Instantiate the view observable and observe for property changes,
        // linking the observable viewmodel with the bound controls
        PreviouslyReportedViewObservable(viewModel, requireContext()).apply {
            // tie the observable to the view's lifecycle
            registerLifecycleObserver(viewLifecycleOwner)

            // bind the view with this observable,
            // which populates the data to the view
            view.setVariable(BindingIds.viewObservable, this)
        }

        // Enable observable property updates to the view through databinding
        view.lifecycleOwner = viewLifecycleOwner

        return view.root
    }

}
