/*
 * Builds the categories-of-care screen. onCreate creates a CategoriesOfCareViewObservable from the
 * view model that getUcdViewModel returns and ties it to this fragment's lifecycle. onCreateView
 * then inflates the layout and binds that observable to it, so onCreate must run first because the
 * lateinit field is read there.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.categoriesofcare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.centrelinkexpressplus.R
import common.BaseFragment

/**
 * Fragment for Categories of Care.
 */
internal class CategoriesOfCareFragment : BaseFragment() {
    internal lateinit var viewObservable: CategoriesOfCareViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewObservable = CategoriesOfCareViewObservable(getUcdViewModel()).apply { listenToLifecycle(this@CategoriesOfCareFragment) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is not attached here; the caller adds the returned view to the container.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ucd_fragment_category_care, container, false)
        binding.setVariable(307, viewObservable)

        return binding.root
    }
}
