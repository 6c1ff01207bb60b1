/*
 * Builds the employers dashboard screen. It inflates a data-bound layout, creates a
 * DashboardViewObservable tied to the view's lifecycle and binds it into the layout. It then wires
 * that observable's employersAdapter into the employers RecyclerView. Because the observable is
 * made in onCreateView, each recreation of the view gets a fresh observable and a freshly
 * configured list.
 */
package au.gov.welsarix.update.employment.income.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import au.gov.welsarix.update.employment.income.adapters.EmployersAdapter
import au.gov.welsarix.update.employment.income.viewobservables.DashboardViewObservable

import app.shared.core.features.updateincome.ui.resources.BindingVariables
import app.shared.core.features.updateincome.ui.resources.DrawableIds
import app.shared.core.features.updateincome.ui.resources.LayoutIds
import app.shared.core.features.updateincome.ui.resources.ViewIds

class DashboardFragment : AbstractUpdateEmploymentIncomeFragment() {
    lateinit var viewObservable: DashboardViewObservable

    /**
     * Attaches the adapter and adds a vertical divider between rows. Each call adds another
     * decoration, so it suits a newly inflated RecyclerView, which is what onCreateView passes in.
     */
    fun setUpRecyclerView(activity: Activity, recyclerView: RecyclerView, coursesAdapter: EmployersAdapter) {
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = coursesAdapter
        recyclerView.adapter?.notifyDataSetChanged()

        val itemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // If the drawable lookup returns null, setDrawable is skipped and the divider keeps the
        // default drawable it read from the activity's theme.
        ContextCompat.getDrawable(activity, DrawableIds.bt_margin_small)?.also {
            itemDecoration.setDrawable(it)
        }
        recyclerView.addItemDecoration(itemDecoration)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDataBinding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, LayoutIds.update_income_fragment_dashboard, container, false)
        // Runs only while attached to an activity. Otherwise viewObservable stays unset, and the
        // setVariable call below throws UninitializedPropertyAccessException.
        activity?.also { activity ->
            DashboardViewObservable(viewLifecycleOwner, activity, viewModel).also {
                it.observeLifecycle(viewLifecycleOwner)
                viewObservable = it
            }
        }

        viewDataBinding.setVariable(BindingVariables.viewObservable, viewObservable)
        viewDataBinding.setLifecycleOwner(viewLifecycleOwner)

        activity?.also { activity ->
            val employersRecycler = viewDataBinding.root.findViewById<RecyclerView>(ViewIds.update_income_dashboard_employers)
            setUpRecyclerView(activity, employersRecycler, viewObservable.employersAdapter)
        }
        return viewDataBinding.root
    }
}
