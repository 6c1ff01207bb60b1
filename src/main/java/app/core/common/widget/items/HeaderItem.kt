package app.core.common.widget.items

class HeaderItem : CardListElement {

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.HEADER
    }
}
