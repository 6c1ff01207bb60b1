/*
 * Shows the declaration screen. It inflates the declaration layout with data binding and binds a
 * CcmDeclarationViewObservable built from the shared ccmViewModel. While the screen is shown, the
 * share and help menu items are hidden.
 */
package au.gov.welsarix.elvinor.ccm.ccmdeclaration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import core.app.shared.feature.ccm.BaseFragment
import core.app.shared.feature.ccm.BR as BindingVariables
import core.app.shared.feature.ccm.CcmLayoutIds
import core.app.shared.feature.ccm.ViewIds

class CcmDeclarationFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call onPrepareOptionsMenu is not invoked for this fragment, and the share
        // and help items would stay visible.
        setHasOptionsMenu(true)
        setupViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, CcmLayoutIds.declarationFragment, container, false).apply {
        // Using the view's lifecycle stops LiveData updates to the binding once the view is
        // destroyed, even if the fragment itself remains.
        lifecycleOwner = viewLifecycleOwner

        // bind view model

        (CcmDeclarationViewObservable(requireContext(), ccmViewModel)).also {
            // A new observable is made and tied to the view lifecycle on each onCreateView call,
            // so a recreated view gets fresh state.
            it.registerLifecycle(viewLifecycleOwner)
            setVariable(BindingVariables.model, it)
        }
    }.root

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Both items must exist in the menu, because findItem returns null for a missing id and
        // the property access would then throw.
        menu.run {
            findItem(ViewIds.ccm_menu_share).isVisible = false
            findItem(ViewIds.ccm_menu_help).isVisible = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
