package app.core.common.widget.items

class CardItem2 : CardListElement {

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.CARD2
    }
}
