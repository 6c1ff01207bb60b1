package app.shared.core.ui.secure.profile.financial.tiles

import shared.app.core.ui.tile.content.TileBuilder
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Base of the financial details' tiles: the texts a tile shows, each a [TileBuilder] in the tiles'
 * styles (headings bold, values plain). A spacing is a dimension resource above the text (0: none).
 */
abstract class BaseTileObservable {

    protected fun labelTile(label: Int, spacing: Int = R.dimen.bt_spacing_regular): TileBuilder =
        TileBuilder.Builder().setStringRes(label).setTextStyle(R.style.bt_body_bold).setSpacing(spacing).build()

    protected fun titleItem(label: Int, spacing: Int = R.dimen.bt_spacing_regular): TileBuilder = labelTile(label, spacing)

    protected fun labelItem(label: Int): TileBuilder = labelTile(label)

    protected fun headerItem(label: String, spacing: Int = R.dimen.bt_spacing_regular): TileBuilder =
        TileBuilder.Builder().setText(label).setTextStyle(R.style.bt_body_bold).setSpacing(spacing).build()

    protected fun text(label: String): TileBuilder = headerItem(label, 0)

    protected fun valueTile(value: String): TileBuilder = TileBuilder.Builder().setText(value).build()

    protected fun valueItem(value: String): TileBuilder = valueTile(value)

    protected fun detail(value: String): TileBuilder = valueTile(value)
}
