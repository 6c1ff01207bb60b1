/*
 * Builds the requirements-not-met screen. onCreate clears the home-as-up indicator. onCreateView
 * creates a RequirementsNotMetViewObservable over the shared viewModel, registers it with the view
 * lifecycle, and inflates the data-bound layout with that observable attached.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.requirementsnotmet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.RequirementsNotMetBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class RequirementsNotMetFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearHomeAsUpIndicator()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewObservable = RequirementsNotMetViewObservable(viewModel, requireContext())
        viewObservable.registerLifecycleObserver(viewLifecycleOwner)
        return DataBindingUtil.inflate<RequirementsNotMetBinding>(inflater, R.layout.rei_fragment_requirements_not_met, container, false).also {
            // The binding needs a lifecycle owner to observe lifecycle-aware values such as
            // LiveData; without one, those bindings do not update.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewObservable = viewObservable
        }.root
    }
}
