/*
 * Binds SessionGroupViewModel items to rows of the session-group layout, using the same pattern as
 * SessionAdapter. The viewModel variable is set on each inflated row, and setData swaps the whole
 * backing list before a full refresh.
 */
package au.gov.welsarix.lib.sellanor.enrolment.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.SessionGroupViewModel
import app.shared.core.module.res.BindingIds
import app.shared.core.module.res.LayoutIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SessionGroupAdapter :
    RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * This is filled only by setData. getItemCount and onBindViewHolder read from it.
     */
    private val sessionGroups = arrayListOf<SessionGroupViewModel>()

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // executePendingBindings pushes the new view model into the row's views straight away,
        // before the row is measured.
        holder.viewDataBinding.setVariable(BindingIds.viewModel, sessionGroups[position])
            .also { holder.viewDataBinding.executePendingBindings() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val viewDataBinding =
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                LayoutIds.itemSessionGroup,
                parent,
                false)
        return BindingViewHolder(viewDataBinding)
    }

    /**
     * Passing null clears every group and adds none back.
     */
    fun setData(sessionGroups: Collection<SessionGroupViewModel>?) {
        this.sessionGroups.clear()
            .also { sessionGroups?.forEach { this.sessionGroups.add(it) } }
            .also { GlobalScope.launch(Dispatchers.Main) {
                // This is launched on the main thread, so the refresh happens after setData
                // returns, even when setData is called from another thread.
                notifyDataSetChanged()
            } }
    }

    override fun getItemCount(): Int
            = sessionGroups.size
}
