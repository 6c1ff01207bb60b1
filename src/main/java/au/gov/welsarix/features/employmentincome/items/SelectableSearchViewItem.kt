package au.gov.welsarix.features.employmentincome.items

import app.core.common.widget.items.CardListElement

/** A result of a search that can be chosen: its [label]; choosing it runs [onSelected] with the row's position. */
class SelectableSearchViewItem(
    val label: String,
    val onTapped: String,
    val onSelected: (SelectableSearchViewItem, Int) -> Unit
) : CardListElement {

    override fun viewType(): Int = viewType

    companion object {
        val viewType = SelectableSearchViewItem::class.java.name.hashCode()
    }
}
