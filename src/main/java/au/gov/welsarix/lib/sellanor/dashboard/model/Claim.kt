package au.gov.welsarix.lib.sellanor.dashboard.model

import shared.app.core.ui.tile.content.TileBuilder
import shared.app.core.ui.tile.content.TileContent

/** A claim tile from the script's summary: title, subtitle, detail, further rows and its tap action. */
class Claim(private val data: Map<String, Any>) {

    private fun text(key: String): TileContent = TileBuilder.Builder().setText(data[key]?.toString() ?: "").build()

    fun title(): TileContent = text("title")

    fun subtitle(): TileContent = text("subtitle")

    fun detail(): TileContent = text("detail")

    fun rows(): List<TileContent> =
        (data["rows"] as? List<*>)?.map { TileBuilder.Builder().setText(it.toString()).build() } ?: emptyList()

    fun onTapped(): String = data["onTapped"]?.toString() ?: ""

    companion object {
        fun fromMap(map: Map<String, Any>): Claim = Claim(map)
    }
}
