package app.core.common.widget.items

class ImageItem : CardListElement {

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.IMAGE
    }
}
