package app.core.common.widget.items

class ButtonItem : CardListElement {

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.BUTTON
    }
}
