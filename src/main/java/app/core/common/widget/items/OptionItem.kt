package app.core.common.widget.items

class OptionItem : CardListElement {

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.OPTION
    }
}
