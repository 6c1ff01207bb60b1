package app.core.common.widget.items

class LinkItem : CardListElement {

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.LINK
    }
}
