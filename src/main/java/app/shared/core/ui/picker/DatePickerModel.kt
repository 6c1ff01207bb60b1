package app.shared.core.ui.picker

/**
 * A row of the upload documents screens: a title and a subtitle (a form's title and code, or a
 * description), and a link in the accent colour with its text.
 */
class DatePickerModel(
    val accentColor: Int = 0,
    val text: CharSequence? = null,
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null
)
