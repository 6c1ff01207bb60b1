/*
 * Shows the first screen of the add-child flow through data binding, with a FeatureObservable as
 * the layout's selection variable.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.initial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractFragment
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.SelectionBinding4
import app.addchild2.FeatureObservable

class InitialFragment : SellaNorAddChildAbstractFragment() {
    private lateinit var viewObservable: FeatureObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than onCreateView, so one instance serves every view the
        // fragment creates over its life.
        viewObservable = FeatureObservable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<SelectionBinding4>(
            inflater,
            R.layout.ccs_add_child_fragment_initial,
            container,
            false
        ).apply {
            selection = viewObservable
            // Ties the binding's observed data to the view's lifecycle, so updates stop once the
            // view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }
}
