package au.gov.welsarix.lib.updatecaringdetails.view.categoriesofcare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.base.lib.caring.BR
import app.common.base.lib.caring.LayoutIds
import app.common.base.lib.caring.view.BaseBindingFragment

class CategoriesOfCareFragment : BaseBindingFragment() {
    private lateinit var viewObservable: CategoriesOfCareViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate so the lateinit field is set before onCreateView binds it; reading it
        // earlier throws.
        viewObservable = CategoriesOfCareViewObservable(caringViewModel()).apply { listenToLifecycle(this@CategoriesOfCareFragment) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached here because the fragment host adds the returned root to the container.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.categories_of_care, container, false)
            .apply { setVariable(BR.viewObservable, viewObservable) }
        return binding.root
    }
}
