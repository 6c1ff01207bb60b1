package app.core.common.widget.items

class HelpItem : CardListElement {

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.HELP
    }
}
