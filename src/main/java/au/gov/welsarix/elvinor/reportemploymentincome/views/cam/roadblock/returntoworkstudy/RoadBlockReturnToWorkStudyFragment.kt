/*
 * Builds the screen that asks about returning to work or study from a data-binding layout. Each
 * time the view is created, a new view observable is made from the shared view model and the
 * context, and it is registered with the view's lifecycle owner. The observable's status text is
 * observed to set the action bar title. The observable is then bound as a layout variable, so the
 * layout reads its fields directly.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.returntoworkstudy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import shared.app.core.resources.ids.BindingIds
import shared.app.core.resources.ids.LayoutIds

class RoadBlockReturnToWorkStudyFragment : AbstractMiraVikIncomeFragment() {

    private var viewCache: HashMap<*, *>? = null

    override fun clearCachedViews() {
        viewCache?.clear()
    }

    lateinit var viewObservable: RoadBlockReturnToWorkStudyViewObservable

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.road_block_return_to_work_study, container, false)
        // A new observable is made for each created view, so its observers live only as long as
        // this view.
        val viewObservable = RoadBlockReturnToWorkStudyViewObservable(viewModel, requireContext())
        val viewLifecycleOwnerValue = viewLifecycleOwner
        viewObservable.registerLifecycleObserver(viewLifecycleOwnerValue)
        // Kept in the lateinit field for later access.
        this.viewObservable = viewObservable
        // Status starts as an empty string rather than null, so the title is first set to empty
        // and changes once the observable posts a title.
        viewObservable.status.observe(viewLifecycleOwnerValue, Observer {
            it?.let {
                setActionBarTitle(it)
            }
        })
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        // Without a lifecycle owner, LiveData fields used in the layout would not update the bound
        // views.
        binding.lifecycleOwner = viewLifecycleOwnerValue
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base class has torn down the view, so nothing cached stays tied to the
        // destroyed view.
        clearCachedViews()
    }
}
