package app.core.common.widget.items

class FooterItem : CardListElement {

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.FOOTER
    }
}
