package app.core.common.widget.items

class IndexOptionItem : CardListElement {

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.INDEX_OPTION
    }
}
