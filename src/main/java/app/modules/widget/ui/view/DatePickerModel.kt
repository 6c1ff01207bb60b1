package app.modules.widget.ui.view

/** A date picker's warning: its message (rendered markdown) shown in the colour given. */
class DatePickerModel(val colour: Int, val message: CharSequence)
