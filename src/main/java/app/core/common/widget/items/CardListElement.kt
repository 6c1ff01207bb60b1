package app.core.common.widget.items

/**
 * A row of DhsRecyclerViewAdapter: it reports the view type its view adapter is registered under.
 */
interface CardListElement {
    fun viewType(): Int
}
