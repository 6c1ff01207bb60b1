package app.common.core.ui.text

/** A text and the id of the view that shows it. */
class TextHolder(val id: Int) {
    var text: String = ""
}
