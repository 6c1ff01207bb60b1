/*
 * Feeds the "historicalClaims" property into the claims list. showClaims turns each non-null map
 * into a ClaimItem via ClaimItem.fromMap. It then replaces the adapter's items with pairs of the
 * claim item layout id and a tile model built from the lifecycle owner and the view model.
 */
package au.gov.welsarix.elvinor.ccm.historicalclaims

import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.ccm.AbstractCcmViewObservable
import au.gov.welsarix.elvinor.ccm.CcmViewModel
import au.gov.welsarix.elvinor.ccm.adapter.CcmAllItemsAdapter
import au.gov.welsarix.elvinor.ccm.model.ClaimItem
import core.app.shared.feature.ccm.CcmLayoutIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class HistoricalClaimsViewObservable(private val lifecycleOwner: LifecycleOwner, viewModel: CcmViewModel) : AbstractCcmViewObservable(viewModel) {

    override val propertiesToObserve get() = listOf(viewObserve<List<Map<String, Any?>?>?>("historicalClaims") { value ->
        Logger.forTag(TAG).log("getObservableIds historicalClaims: ${value}")
        showClaims(value)
    })

    private val claimsAdapter = CcmAllItemsAdapter(lifecycleOwner)
    fun getClaimsAdapter() = claimsAdapter

    fun showClaims(claims: List<Map<String, Any?>?>?) {
        var items = mutableListOf<ClaimItem>()
        claims?.forEach { claimMap ->
            claimMap?.let { map ->
                val claim = ClaimItem.fromMap(map)
                items.add(claim)
            }
        }
        // With no usable claims the adapter is left untouched, so a null or all-null list keeps
        // the rows already shown; for example, [map, null, map] gives two rows.
        if (items.size > 0) {
            claimsAdapter.updateItemList(items.map { Pair(CcmLayoutIds.claimItem, it.getDhsActionTileModel(lifecycleOwner, ccmViewModel)) })
        }
    }
}
