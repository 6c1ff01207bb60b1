/*
 * Inflates the back-pay question layout with data binding and binds a
 * BackPayQuestionViewObservable, built from the shared viewModel, to the layout's viewObservable
 * variable.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.backpayquestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import shared.app.core.design.res.BindingIds
import shared.app.core.design.res.LayoutIds

class BackPayQuestionFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = DataBindingUtil.inflate<ViewDataBinding>(
        inflater, LayoutIds.fragment_back_pay, container, false
    ).also {
        // The observable is registered with the view lifecycle owner, not the fragment, so it
        // follows the view, which can be destroyed and recreated while the fragment lives on.
        it.setVariable(
            BindingIds.viewObservable,
            BackPayQuestionViewObservable(viewModel, requireContext())
                .apply { registerLifecycleObserver(viewLifecycleOwner) }
        )
        it.lifecycleOwner = viewLifecycleOwner
    }.root
}
