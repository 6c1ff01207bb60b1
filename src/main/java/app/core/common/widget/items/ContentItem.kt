package app.core.common.widget.items

class ContentItem : CardListElement {

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.CONTENT
    }
}
