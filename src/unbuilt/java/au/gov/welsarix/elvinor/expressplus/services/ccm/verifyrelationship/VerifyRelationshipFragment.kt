/*
 * Shows the relationship verification screen. It inflates a data-bound layout and creates a
 * VerifyRelationshipViewObservable over the fragment's viewModel, then wires that observable into
 * both the layout and the options menu. Messages the observable publishes go to displayMessage,
 * and the share menu item forwards to the observable's share. The observable only exists once
 * onCreateView has run, so a share selected before then does nothing.
 */
package au.gov.welsarix.elvinor.expressplus.services.ccm.verifyrelationship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.ccm.AbstractCcmFragment
import au.gov.welsarix.centrelinkexpressplus.R

class VerifyRelationshipFragment : AbstractCcmFragment() {

    private var viewObservable: VerifyRelationshipViewObservable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.ccm_fragment_verify_relationship,
            container,
            false
        )
        // Lets LiveData read by layout expressions update the views, tied to the view's lifetime
        // rather than the fragment's.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        viewObservable =
            VerifyRelationshipViewObservable(requireContext(), viewModel)
                .also { observable ->
                    observable.bindLifecycleOwner(viewLifecycleOwner)
                    // 307 is the data binding variable id the layout uses for the observable
                    dataBinding.setVariable(307, observable)
                    // The observable posts a title here for the two known detail types, and the
                    // fragment shows it.
                    observable.message.observe(viewLifecycleOwner) { message -> displayMessage(message) }
                }
        return dataBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.ccm_menu_share -> {
                viewObservable?.share()
                // The share item is reported as handled even when no observable exists yet, so it
                // never reaches the superclass.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.ccm_menu_help).isVisible = false
        menu.findItem(R.id.ccm_menu_share).isVisible = true
    }
}
