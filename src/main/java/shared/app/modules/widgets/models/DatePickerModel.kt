package shared.app.modules.widgets.models

/** A message box of a screen: its text on its colour ([title] or [selectedFgColor], whichever is given). */
class DatePickerModel(
    val title: Int = 0,
    val selectedFgColor: Int = 0,
    val message: CharSequence? = null
) {
    val colour: Int get() = if (title != 0) title else selectedFgColor
}
