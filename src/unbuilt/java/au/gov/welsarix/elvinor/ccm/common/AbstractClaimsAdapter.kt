/*
 * Shows a list of claims in a RecyclerView. Each row is inflated through data binding and given a
 * fresh tile view model that holds a status icon, the claim title and its status text. Data enters
 * only through updateClaims, which replaces the whole list on the main thread and redraws every
 * row. A tap on a row goes to the subclass through onClaimSelected with that row's position and
 * claim.
 */
package au.gov.welsarix.elvinor.ccm.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.shared.core.features.ccm.BindingIdRes
import app.shared.core.features.ccm.DimensionRes
import app.shared.core.features.ccm.LayoutRes
import app.shared.core.features.ccm.TextStyleRes
import app.shared.core.widgets.status.ClaimStatusIcons
import app.shared.core.widgets.tiles.items.StatusItem
import app.shared.core.widgets.tiles.items.TextItem.TextItemBuilder
import au.gov.welsarix.elvinor.ccm.model.Claim
import au.gov.welsarix.widget.models.DhsActionTileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Locale

/**
 * The lifecycleOwner is passed to each row's tile view model.
 */
@SuppressWarnings("unused")
internal abstract class AbstractClaimsAdapter(private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<AbstractClaimsAdapter.BindingViewHolder>() {

    /**
     * The holder keeps the binding so onBindViewHolder can set its variable without looking up
     * views.
     */
    class BindingViewHolder(val viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root)

    /**
     * This backing list is changed only inside updateClaims, on the main thread; getItemCount and
     * onBindViewHolder read it.
     */
    private val claims: MutableList<Claim> = ArrayList()

    override fun getItemCount(): Int {
        return claims.size
    }

    override fun onBindViewHolder(customViewHolder: BindingViewHolder, position: Int) {
        val viewDataBinding = customViewHolder.viewDataBinding
        val claim = claims[position]
        // A new tile model is built on every bind, so nothing carries over from the claim this
        // recycled holder showed before.
        val model = DhsActionTileViewModel(lifecycleOwner)

        val status = statusItemFor(claim.statusText)

        val title = TextItemBuilder()

        title.setText(claim.getTitle())
        title.setStyle(TextStyleRes.bt_body)
        title.setSpacing(bottom = DimensionRes.bt_spacing_small)

        val titleIcon = TextItemBuilder()

        titleIcon.setText(claim.getStatus())
        titleIcon.setStyle(TextStyleRes.bt_body)
        titleIcon.setSpacing(bottom = DimensionRes.bt_spacing_small)

        model.setItems(status, title.build(), titleIcon.build())
        model.setUp()

        // The click lambda captures this bind's position and claim. Because updateClaims calls
        // notifyDataSetChanged, rows are rebound with current values after each list change.
        model.setOnClickAction { onClaimSelected(position, claim) }

        if (claim.isNoActionsAvailable()) {
            model.disableActions()
        }

        viewDataBinding.setVariable(BindingIdRes.viewModel, model)
        // Bindings are applied now rather than on the next frame, so a recycled row shows this
        // claim at once.
        viewDataBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BindingViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), LayoutRes.ccm_view_item_claim, viewGroup, false)

        return BindingViewHolder(binding)
    }

    private fun statusItemFor(status: String): StatusItem {
        // Matching uses a fixed English locale and ignores case. So "On Hold" and "ON HOLD" both
        // become "on hold" and get the attention icon, as "incomplete" does; any other text gets
        // the default icon. The original, unlowered text is what the icon factory receives.
        return when (status.toLowerCase(Locale.ENGLISH)) {
            "on hold" -> StatusItem(ClaimStatusIcons.attentionStatus(status))
            "incomplete" -> StatusItem(ClaimStatusIcons.attentionStatus(status))
            "submitted" -> StatusItem(ClaimStatusIcons.submittedStatus(status))
            "approved" -> StatusItem(ClaimStatusIcons.approvedStatus(status))
            else -> StatusItem(ClaimStatusIcons.defaultStatus(status))
        }
    }

    internal fun updateClaims(newClaims: Collection<Claim>?) {
        GlobalScope.launch(Dispatchers.Main) {
            // A null collection leaves the list empty. Items are copied in, so later additions to
            // or removals from newClaims are not seen here.
            claims.clear()

            if (null != newClaims) {
                claims.addAll(newClaims)
            }

            // Every row is rebound, since no finer-grained change notification is computed.
            notifyDataSetChanged()
        }
    }

    protected abstract fun onClaimSelected(position: Int, claim: Claim)
}
