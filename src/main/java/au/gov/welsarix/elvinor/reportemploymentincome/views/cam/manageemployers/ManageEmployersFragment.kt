/*
 * Builds the manage-employers screen. onCreateView creates a fresh view observable tied to the
 * fragment's view model, registers it with the view lifecycle, inflates the layout and gives the
 * observable's adapter to the recycler view. onResume then observes the observable's label and
 * uses each non-null value as the action bar title.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.manageemployers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.ViewIds

class ManageEmployersFragment : AbstractMiraVikIncomeFragment() {
    lateinit var viewObservable: ManageEmployersViewObservable

    private var titleObservedFor: ManageEmployersViewObservable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new observable is built for every view creation, so a recreated view gets its own
        // adapter and label.
        viewObservable =  ManageEmployersViewObservable(
            viewModel = viewModel,
            lifecycleOwner = this,
            context = requireContext()).apply { registerLifecycleObserver(viewLifecycleOwner) }
        val view = inflater.inflate(LayoutIds.manageEmployers, container, false)

        val employerList: RecyclerView = view.findViewById(ViewIds.recyclerView)
        employerList.adapter = viewObservable.adapter

        return view
    }

    override fun onResume() {
        super.onResume()
        // The identity check attaches exactly one label observer per observable instance, so
        // repeated resumes of the same view add no duplicate observers, while a recreated view
        // gets a fresh one.
        if (::viewObservable.isInitialized && titleObservedFor !== viewObservable) {
            titleObservedFor = viewObservable
            viewObservable.label.observe(viewLifecycleOwner, Observer {
                if (it != null){
                    setActionBarTitle(it)
                }
            })
        }
    }
}
