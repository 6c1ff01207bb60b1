/*
 * Hosts the carer activity selection screen: onCreateView builds a SelectActivityViewObservable
 * and binds it to the layout, and onResume then keeps the action bar title in step with the
 * observable's selectedLabel. The lateinit observable must be assigned in onCreateView before
 * onResume reads it.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds

class SelectActivityFragment : AbstractMiraVikIncomeFragment() {
    private lateinit var viewObservable: SelectActivityViewObservable

    /**
     * The view lifecycle owner the title observer was last registered with.
     */
    private var titleObserverOwner: LifecycleOwner? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = DataBindingUtil.inflate<ViewDataBinding>(
        inflater, LayoutIds.fragment_select_activity, container, false
    ).also {
        viewObservable = SelectActivityViewObservable(viewModel, requireContext())
            .apply { registerLifecycleObserver(viewLifecycleOwner) }
        it.setVariable(BindingIds.viewObservable, viewObservable)
        it.lifecycleOwner = viewLifecycleOwner
    }.root

    override fun onResume() {
        super.onResume()
        // Registers the title observer once per view lifecycle owner; without this check each
        // resume would add another observer, while a recreated view has a new owner and gets a
        // fresh one.
        if (titleObserverOwner === viewLifecycleOwner) return
        titleObserverOwner = viewLifecycleOwner
        viewObservable.run {
            selectedLabel.observe(viewLifecycleOwner) {
                // A null label leaves the current title unchanged.
                setActionBarTitle(it ?: return@observe)
            }
        }
    }
}
