/*
 * Inflates the select-employer layout and binds a new SelectEmployerViewObservable built from the
 * shared view model. Values from its emptyMessage are passed on to onEmployerSelected.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class SelectEmployerFragment : AbstractMiraVikIncomeFragment() {
    private lateinit var viewObservable: SelectEmployerViewObservable

    /**
     * Records which observable already has the emptyMessage observer, so repeated onResume calls
     * add it only once. onCreateView builds a new observable, so the identity check fails and the
     * observer is registered again for the new view.
     */
    private var messageObservedFor: SelectEmployerViewObservable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.cam_fragment_select_employer, container, false
        )

        viewObservable = SelectEmployerViewObservable(getViewModel() , requireContext())

        viewObservable.observeLifecycle(viewLifecycleOwner)
        // Data binding variable id of the layout's view observable
        binding.setVariable(307, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (messageObservedFor === viewObservable) return
        messageObservedFor = viewObservable
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed; null
        // messages are ignored.
        viewObservable.emptyMessage.observe(this.viewLifecycleOwner) { message ->
            if (message != null) {
                onEmployerSelected(message)
            }
        }
    }
}
