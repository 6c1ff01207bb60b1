/*
 * Shows the verify-relationship screen through data binding, with a share menu item in place of
 * help. `onCreateView` creates a new `VerifyRelationshipViewObservable` for each view, binds it to
 * the layout and sends its `message` values to `showMessage`. The observable field is nullable,
 * and the share handler uses a safe call, so a share tap before the view exists does nothing.
 */
package au.gov.welsarix.elvinor.ccm.verifyrelationship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import core.app.shared.feature.ccm.BaseFragment as CcmBaseFragment
import core.app.shared.feature.ccm.BR as CcmBindingIds
import core.app.shared.feature.ccm.CcmLayoutIds
import core.app.shared.feature.ccm.ViewIds

class VerifyRelationshipFragment : CcmBaseFragment() {

    private var verifyRelationshipViewObservable: VerifyRelationshipViewObservable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's menu callbacks below would not be invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            CcmLayoutIds.fragment_verify_relationship,
            container,
            false
        )
        // Using the view's lifecycle lets bound LiveData update the layout only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        val activity = requireContext()
        // `registerLifecycle` ties the observable to the view lifecycle, not the fragment's, so it
        // follows view recreation.
        verifyRelationshipViewObservable =
            VerifyRelationshipViewObservable(activity, viewModel)
                .also { it.registerLifecycle(viewLifecycleOwner) }
        binding.setVariable(
            CcmBindingIds.observable,
            verifyRelationshipViewObservable
        )
        // Observing with `viewLifecycleOwner` means the observer is removed when the view is
        // destroyed, so a recreated view does not get duplicate callbacks.
        verifyRelationshipViewObservable?.message?.observe(
            viewLifecycleOwner,
            Observer { message ->
                showMessage(message)
            }
        )
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            ViewIds.ccm_menu_share -> {
                verifyRelationshipViewObservable?.shareMessage()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // On this screen help is hidden and share is shown, whatever the base menu set.
        menu.findItem(ViewIds.ccm_menu_help).apply {
            setVisible(false)
        }
        menu.findItem(ViewIds.ccm_menu_share).apply {
            setVisible(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
