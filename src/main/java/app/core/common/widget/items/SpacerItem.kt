package app.core.common.widget.items

class SpacerItem : CardListElement {

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.SPACER
    }
}
