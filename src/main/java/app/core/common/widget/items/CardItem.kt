package app.core.common.widget.items

class CardItem : CardListElement {

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.CARD
    }
}
