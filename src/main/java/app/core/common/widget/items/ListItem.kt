package app.core.common.widget.items

class ListItem : CardListElement {

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.LIST
    }
}
