/*
 * Builds the declaration screen. onCreate clears the home-as-up indicator. onCreateView inflates
 * the declaration layout and creates a DeclarationViewObservable from the shared viewModel. It
 * then ties that observable to the view's lifecycle and binds it as the layout's viewObservable
 * variable.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.declaration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import app.core.common.report.res.BindingIds
import app.core.common.report.res.LayoutIds

/**
 * Declaration fragment
 */
class DeclarationFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearHomeAsUpIndicator()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bindingUtil: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentDeclaration, container, false)

        // A new observable is made each time the view is created, so its info message reflects
        // clickToChatEnabled at that moment.
        val viewBinding =
                DeclarationViewObservable(viewModel, requireContext()).apply {
                    // Registering against viewLifecycleOwner rather than the fragment keeps the
                    // observer's lifetime matched to this view instance.
                    registerLifecycleObserver(viewLifecycleOwner)
                }

        bindingUtil.apply {
            setVariable(BindingIds.viewObservable, viewBinding)
            lifecycleOwner = viewLifecycleOwner
        }
        return bindingUtil.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
