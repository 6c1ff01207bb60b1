package au.gov.welsarix.update.employment.income.adapters

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.SingleSubject

/**
 * The employers of the update employment income dashboard, one tile each, shown once [employers]
 * gives them.
 */
class EmployersAdapter(
    lifecycleOwner: LifecycleOwner,
    employers: SingleSubject<List<DhsActionTileViewModel>>
) : RecyclerView.Adapter<EmployersAdapter.TileHolder>() {

    class TileHolder(val tile: DhsActionTile) : RecyclerView.ViewHolder(tile)

    private var tiles: List<DhsActionTileViewModel> = emptyList()

    init {
        employers.observeOn(AndroidSchedulers.mainThread()).subscribe { list ->
            tiles = list
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TileHolder(DhsActionTile(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: TileHolder, position: Int) = holder.tile.setContent(tiles[position])

    override fun getItemCount() = tiles.size
}
