package common.app.base.ui.listeners

/** Told the position of a tapped row. */
interface ItemClickListener {
    fun onItemClick(position: Int)
}
