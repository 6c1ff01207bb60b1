package app.shared.core.common.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/** A message box of a screen: its text in its colour, shown unless [hidden]. */
class DatePickerModel(@get:Bindable val color: Int, @get:Bindable val message: CharSequence) : BaseObservable() {

    @get:Bindable
    var hidden: Boolean = true
        set(value) {
            field = value
            notifyChange()
        }
}
