/*
 * Shows the categories-of-care screen. onCreate builds a CategoriesOfCareViewObservable from the
 * view model that tortaRexViewModel() returns and ties it to the fragment lifecycle. onCreateView
 * then inflates the categories_of_care layout and gives the binding that observable, so the layout
 * takes its content from it.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.categoriesofcare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.lib.updatecaringdetails.BR2 as BR
import au.gov.welsarix.lib.updatecaringdetails.LayoutIds
import au.gov.welsarix.lib.updatecaringdetails.base.BaseBindingFragment

class CategoriesOfCareFragment : BaseBindingFragment() {
    private lateinit var viewObservable: CategoriesOfCareViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, which comes before onCreateView, so the lateinit field is set
        // before the binding reads it.
        viewObservable = CategoriesOfCareViewObservable(tortaRexViewModel()).apply { listenToLifecycle(this@CategoriesOfCareFragment) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.categories_of_care, container, false)
            .apply { setVariable(BR.viewObservable, viewObservable) }
        return binding.root
    }
}
