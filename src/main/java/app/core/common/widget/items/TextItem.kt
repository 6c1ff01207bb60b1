package app.core.common.widget.items

class TextItem : CardListElement {

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.TEXT
    }
}
