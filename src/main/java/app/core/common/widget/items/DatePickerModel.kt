package app.core.common.widget.items

class DatePickerModel : CardListElement {

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.DATE_PICKER
    }
}
