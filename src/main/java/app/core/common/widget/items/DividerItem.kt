package app.core.common.widget.items

class DividerItem : CardListElement {

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.DIVIDER
    }
}
