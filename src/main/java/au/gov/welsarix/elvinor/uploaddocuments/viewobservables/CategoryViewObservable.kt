/*
 * Exposes three button handlers for the category screen and binds each one, through the base class
 * helper, to a JS state path whose action it dispatches. It also supplies a styled description
 * model and can request the form code title dialog by posting a sticky event.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import app.core.shared.feature.uploaddocuments.R
import app.shared.core.ui.picker.DatePickerModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import app.core.shared.ui.utils.color
import au.gov.welsarix.elvinor.uploaddocuments.events.ShowFormCodeTitleDialogEvent
import au.gov.welsarix.jscore.JsEngineViewModel

internal class CategoryViewObservable(
        private val context: Context,
        viewModel: JsEngineViewModel,
) : AbstractUploadDocumentViewObservable(viewModel) {

    val elvinorFormButton = ActionHandler()
    val otherDocumentButton = ActionHandler()
    val cancelButton = ActionHandler()

    /**
     * The cancel path is top-level, while the two option buttons are read under category.
     */
    override fun getObservableIds(): List<String> = listOf(
                viewObserveButtonDispatchAction("category.elvinorFormButton", elvinorFormButton),
                viewObserveButtonDispatchAction("category.otherDocumentButton", otherDocumentButton),
                viewObserveButtonDispatchAction("cancelButton", cancelButton)
        )

    /* The optional description to display below the options. */
    fun buildDescription() = DatePickerModel(
            accentColor = context color R.color.accent,
            subtitle = buildDescriptionText(),
    )

    /**
     * The span covers the whole string, from 0 to its length. SPAN_INCLUDE_INCLUSIVE makes it
     * extend over text inserted at either end.
     */
    private fun buildDescriptionText(): Spannable {
        val text = SpannableString("Choosing the correct option will help us to process your documents.")
        text.setSpan(TextAppearanceSpan(context, R.style.description_text), 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return text
    }


    /* Shows the form code title dialog. */
    fun showFormCodeTitleDialog() {
        // The dialog is requested through a sticky event, not shown directly, so a subscriber
        // registered later still receives it.
        ShowFormCodeTitleDialogEvent().postSticky()
    }
}
