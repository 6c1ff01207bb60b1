/*
 * Inflates the my-hours summary layout with data binding and hands it a MyHoursViewObservable
 * built from the fragment's income view model and context. The layout reads its values from that
 * observable. On resume the screen title is replaced only while the view model reports editing.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.myhours

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class MyHoursFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootBinding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.cam_fragment_myhours_summary,
                container,
                false
        )

        val viewModel = viewModel()
        val observable = MyHoursViewObservable(viewModel, requireContext())

        // The observable is given the view lifecycle rather than the fragment's own lifecycle,
        // which can outlast a destroyed and recreated view.
        observable.attachLifecycleOwner(viewLifecycleOwner)

        rootBinding.setVariable(307, observable)
        // Without a lifecycle owner, data binding does not observe the LiveData fields the layout
        // reads, so posted values would never reach the views.
        rootBinding.lifecycleOwner = viewLifecycleOwner
        return rootBinding.root
    }

    override fun onResume() {
        super.onResume()
        // When not editing, the title is left as it already was.
        if (viewModel().isEditing()) {
            updateTitle(getString(R.string.T69))
        }
    }
}
