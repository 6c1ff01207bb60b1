/*
 * Inflates the left-alone screen through data binding and gives the layout a
 * LeftAloneViewObservable built from the click streams of the next and cancel buttons.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.leftalone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import app.databinding.LeftAloneBinding
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractFragment
import au.gov.welsarix.centrelinkexpressplus.R
import viewclicks.rxClicks

class LeftAloneFragment : SellaNorAddChildAbstractFragment() {
    private lateinit var viewObservable: LeftAloneViewObservable

    @Suppress("UNUSED_PARAMETER")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<LeftAloneBinding>(inflater, R.layout.ccs_add_child_fragment_left_alone, container, false)

        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // be observed, so bound views would not update.
        binding.lifecycleOwner = viewLifecycleOwner

        val view = binding.root

        viewObservable =
            LeftAloneViewObservable(
                viewModel,
                view.findViewById<Button>(R.id.btn_next).rxClicks(),
                view.findViewById<Button>(R.id.btn_cancel).rxClicks()
            ).also {
                it.observeLifecycle(viewLifecycleOwner)
            }

        // Assigned after the observable is built, so the layout's expressions read this instance,
        // including its selection state.
        binding.viewObservable = viewObservable

        return view
    }
}
