/*
 * Shows one row per ClaimStatus, and every row uses the claimStatusItem layout through data
 * binding. Each bind wraps the status in a new ClaimStatusModel and sets it as the layout's model.
 * updateClaimStatusList replaces the list on the main thread and redraws all rows.
 */
package au.gov.welsarix.elvinor.ccm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.ccm.model.ClaimStatus
import core.app.shared.feature.ccm.BR as BindingVariables
import core.app.shared.feature.ccm.CcmLayoutIds
import common.core.base.feature.ccm.model.ClaimStatusModel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ClaimStatusAdapter(private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<ClaimStatusAdapter.ClaimStatusViewHolder>() {

    private val tag: String = ClaimStatusAdapter::class.java.simpleName
    private val statuses = mutableListOf<ClaimStatus>()

    /**
     * Keeps the binding so that binding can set variables without inflating the layout again.
     */
    class ClaimStatusViewHolder(val viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root)

    override fun onBindViewHolder(customViewHolder: ClaimStatusViewHolder, position: Int) {

        customViewHolder.viewDataBinding.run {
            // A new model is built on every bind, so nothing carries over between positions or
            // between rebinds of the same position.
            val model = ClaimStatusModel()
            model.setClaimStatus(statuses[position])
            setVariable(BindingVariables.model, model)
            // Setting the lifecycle owner lets LiveData in the layout's expressions keep updating
            // the row.
            setLifecycleOwner(lifecycleOwner)
            executePendingBindings()
        }
    }

    override fun getItemCount() = statuses.size

    /**
     * viewType is ignored because getItemViewType is not overridden, so all rows share one layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ClaimStatusViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            CcmLayoutIds.claimStatusItem,
            viewGroup,
            false
        ) as ViewDataBinding

        return ClaimStatusViewHolder(binding)
    }

    fun updateClaimStatusList(newList: Collection<ClaimStatus>) {
        Logger.withTag(tag).log("updateTasks: ${newList.size}")

        // Both clearing and refilling run together on the main thread, so RecyclerView never sees
        // a half-updated list. newList is read only when this coroutine runs.
        GlobalScope.launch(Dispatchers.Main) {
            statuses.clear()
            statuses.addAll(newList)
            notifyDataSetChanged()
        }
    }
}
