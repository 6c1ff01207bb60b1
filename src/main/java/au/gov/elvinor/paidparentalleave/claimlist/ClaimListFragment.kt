/*
 * Shows one tappable tile per claim and rebuilds the list each time the claims change.
 * onCreateView inflates the layout through data binding and wraps the fragment's view model in a
 * ClaimListViewObservable. It binds that observable as the layout's viewObservable variable, then
 * observes its claims LiveData. Each emission clears the container and adds a tile holding the
 * claim's title and description. Tapping a tile dispatches that claim's onTapped value through the
 * view model.
 */
package au.gov.elvinor.paidparentalleave.claimlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile
import shared.app.paidleave.ui.BindingIds as BR
import shared.app.paidleave.ui.BaseFragment
import app.core.features.leave.R
import shared.app.paidleave.ui.TileRes
import app.core.features.leave.models.ClaimItem
import core.app.shared.ui.observables.tiles.TileBuilder
import kotlinx.coroutines.Dispatchers

class ClaimListFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.ppl_claim_list, container, false
        )

        // Using viewLifecycleOwner rather than the fragment means binding updates stop when the
        // view is destroyed, even if the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        val view = binding.root

        val claimLayout: LinearLayout = view.findViewById(R.id.pplClaimsLayout)
        val viewObservable = ClaimListViewObservable(getViewModel())
        // Gets the same view lifecycle owner that the claims observer below uses.
        viewObservable.observeLifecycle(viewLifecycleOwner)
        binding.setVariable(BR.viewObservable, viewObservable)
        viewObservable.claims.observe(viewLifecycleOwner, Observer<List<ClaimItem>> { claimList ->
            val theLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // getDimension returns pixels as a float, and toInt truncates it, so 12.75 becomes 12.
            // One params object is shared by every tile added in this pass.
            theLayoutParams.topMargin = resources.getDimension(R.dimen.cardMargin).toInt()

            // Clearing first makes each emission replace the tiles rather than append to them. An
            // empty list leaves the layout with no tiles.
            claimLayout.removeAllViews()
            claimList.forEach { claimItem ->
                val tile = DhsActionTile(requireContext(), null)
                val tileModel = DhsActionTileViewModel(viewLifecycleOwner)

                tileModel.addViews(
                    TileBuilder.Builder().apply {
                        text(claimItem.title)
                        style(TileRes.title)
                    }.build(),
                    TileBuilder.Builder().apply {
                        text(claimItem.description)
                        style(TileRes.description)
                    }.build()
                )
                // The lambda captures this claimItem, so each tile dispatches its own onTapped
                // string, even when that string is empty.
                tileModel.setClickListener {
                    getViewModel().dispatchAction(claimItem.onTapped)
                }
                // Runs after both text views and the click listener are set, and before the model
                // is handed to the tile.
                tileModel.notifyViewsChanged()
                // The dispatcher is assigned before setContent, so it is in place when the tile
                // takes its model.
                tile.mainDispatcher = Dispatchers.Main
                tile.setContent(tileModel)
                claimLayout.addView(tile, theLayoutParams)
            }
        })


        return view
    }
}
