/*
 * Collects action tiles into a group and publishes them to observers. addTiles turns off each
 * tile's border and holds it in a private list, and observers see nothing until postTiles
 * publishes a snapshot. The header is a separate LiveData that setHeader posts.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.models

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile

class ActionTileGroupModel(val owner: LifecycleOwner) {
    private val tiles: ArrayList<DhsActionTile> = ArrayList()
    private val tilesData = MutableLiveData<List<DhsActionTile>>()
    val tilesLive: LiveData<List<DhsActionTile>> = tilesData

    var listener: ((String) -> Unit)? = null

    private val headerData = MutableLiveData("")
    val header: LiveData<String> = headerData

    fun addTiles(vararg newActionTiles: DhsActionTile) {
        newActionTiles.forEach {
            it.setShowBorder(false)
            tiles.add(it)
        }
    }

    fun clearTiles() {
        tiles.clear()
    }

    /**
     * Posts a copy of the list, so later addTiles or clearTiles calls don't change a list that
     * observers already hold.
     */
    fun postTiles() {
        tilesData.postValue(tiles.toList())
    }

    fun setHeader(newLabel: String) {
        headerData.postValue(newLabel)
    }
}
