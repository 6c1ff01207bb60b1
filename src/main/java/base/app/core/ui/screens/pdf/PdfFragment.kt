package base.app.core.ui.screens.pdf

/**
 * A screen showing a PDF that reacts to messages from its host, such as a selected option.
 */
interface PdfFragment {

    fun sendMessage(name: String, value: String)
}
