/*
 * Shows the claim summary, including a list of employers. onCreateView binds a
 * SummaryViewObservable to the layout and then passes the observable's employersAdapter to
 * setupEmployersList, which attaches it to the RecyclerView along with an animator and spacing
 * dividers. The observable must exist before the list is set up, because the adapter is read from
 * it.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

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
import app.common.core.claims.res.BindingIds
import app.common.core.claims.res.ClaimsViewIds
import app.common.core.claims.res.DrawableIds
import app.common.core.claims.res.LayoutIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.claims.jspstreamline.adapters.EmployersAdapter
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.SummaryViewObservable

open class SummaryFragment : AbstractClaimsFragment() {

    lateinit var viewObservable: SummaryViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The hashCode tells separate fragment instances apart in the debug log.
        Logger.tag(logTag).debug("onCreateView:" + hashCode())
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_summary, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Unlike the other claim screens, this observable also receives viewLifecycleOwner
        // directly.
        viewObservable = SummaryViewObservable(viewLifecycleOwner, activity!!, viewModel).apply {
            observeLifecycle(viewLifecycleOwner)
        }

        binding.setVariable(BindingIds.viewObservable, viewObservable)

        val hostActivity = activity!!
        val list: RecyclerView = binding.root.findViewById(ClaimsViewIds.claims_employers)
        setupEmployersList(hostActivity, list, viewObservable.employersAdapter)

        return binding.root
    }

    /**
     * Sets a default animator, attaches the adapter, forces a full refresh, then adds one vertical
     * divider; every call adds another decoration, so calling it twice on one view stacks
     * dividers.
     */
    fun setupEmployersList(activity: Activity, view: RecyclerView, adapter: EmployersAdapter) {
        with(view) {
            itemAnimator = DefaultItemAnimator()
            setAdapter(adapter)
            getAdapter()?.notifyDataSetChanged()
            val itemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
            val marginSmall = ContextCompat.getDrawable(activity, DrawableIds.bt_margin_small)
            // If the drawable is not found, the divider keeps DividerItemDecoration's default
            // drawable.
            marginSmall?.let {
                itemDecoration.setDrawable(marginSmall)
            }

            addItemDecoration(itemDecoration)
        }

    }

}
