/*
 * Lists claim statuses in a RecyclerView, with every row showing the same claim progress bar
 * layout. Each status is wrapped in a new CcmClaimModel when its row is bound. The model goes into
 * the layout's item binding variable, and the row is tied to the lifecycle owner.
 * updateClaimStatusList replaces the statuses inside the owner's lifecycle scope and redraws all
 * rows.
 */
package au.gov.welsarix.elvinor.expressplus.services.ccm.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.ccm.model.CcmClaimModel
import au.gov.welsarix.elvinor.expressplus.services.ccm.model.ClaimStatus
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.launch

class ClaimStatusAdapter(val lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<ClaimStatusAdapter.ClaimStatusViewHolder>() {
    val TAG = ClaimStatusAdapter::class.java.simpleName
    private val claimStatuses: MutableList<ClaimStatus> = mutableListOf()

    override fun onBindViewHolder(customViewHolder: ClaimStatusViewHolder, position: Int) {
        // A new model is built on every bind, so a row never holds state left over from an earlier
        // position.
        with(customViewHolder.viewDataBinding) {
            val ccmModel = CcmClaimModel().also {
                it.setClaimStatus(claimStatuses[position])
            }
            // 307 is the binding variable id of the item model
            setVariable(307, ccmModel)
            // Set on every bind, so LiveData in the progress bar layout is observed under this
            // adapter's owner.
            lifecycleOwner = this@ClaimStatusAdapter.lifecycleOwner
            executePendingBindings()
        }
    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ClaimStatusViewHolder {
        return DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.ccm_claim_progress_bar,
            viewGroup, false
        ).let {
            ClaimStatusViewHolder(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateClaimStatusList(newList: Collection<ClaimStatus>) {
        DhsLogger.tag(TAG).debug("updateTasks: ${newList.size}")
        // The list is cleared and refilled on the main thread, and notifyDataSetChanged then
        // redraws every row, not only the ones that changed.
        lifecycleOwner.lifecycleScope.launch {
            claimStatuses.clear()
            claimStatuses.addAll(newList)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = claimStatuses.size

    class ClaimStatusViewHolder(val viewDataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewDataBinding.root)
}
