/*
 * Shows the terms-and-conditions screen with an empty options menu: onCreate opts in to menu
 * callbacks, and onCreateOptionsMenu then empties the menu. onCreateView inflates the layout and
 * binds an SslTermsAndConditionObservable built from the context and the shared viewModel, with
 * the view lifecycle as owner for both the observable and the binding.
 */
package au.gov.welsarix.tortaren.fragments.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.common.SslTermsAndConditionObservable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds

/**
 * Terms and conditions screen.
 */
class SslTermsAndConditionFragment : AbstractTortaRenFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        resetHomeIndicator()
        // Without this opt-in, onCreateOptionsMenu below is never called for this fragment, so the
        // menu would not be cleared.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing after super removes every item already in the menu, including any that super
        // added, so this screen shows none.
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val sslTermsAndConditionViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.fragment_ssl_terms_and_condition,
            container,
            false
        )

        val sslTermsAndConditionVO = SslTermsAndConditionObservable(
            requireContext(),
            viewModel
        ).apply {
            observeLifecycle(viewLifecycleOwner)
        }

        sslTermsAndConditionViewDataBinding.setVariable(
            BindingVariables.viewObservable,
            sslTermsAndConditionVO
        )

        // Lets LiveData in the layout's binding expressions update the views while the view is
        // alive.
        sslTermsAndConditionViewDataBinding.lifecycleOwner = viewLifecycleOwner

        return sslTermsAndConditionViewDataBinding.root
    }
}
