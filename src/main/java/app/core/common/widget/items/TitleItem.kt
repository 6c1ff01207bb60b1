package app.core.common.widget.items

class TitleItem : CardListElement {

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.TITLE
    }
}
