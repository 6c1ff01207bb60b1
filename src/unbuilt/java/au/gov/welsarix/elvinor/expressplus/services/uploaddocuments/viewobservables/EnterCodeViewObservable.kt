/*
 * Drives the form-code entry screen from JavaScript state published under "enterCodeScreen" keys.
 * Observers cache an invalid flag and the selected form map, then fire property-change
 * notifications so the data-bound getters run again. Those getters derive status colour, icon,
 * title, code text, visibility and enabled state from the two cached values, and the invalid state
 * takes priority over the form's own fields. buildFormCodeMessage adds a tappable span that posts
 * a sticky dialog event, and submitCode passes the text field to onNextClicked before it clicks
 * the validate button. The lateinit properties must be assigned before getObservableIds or any
 * getter runs.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColor
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveString
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.events.ShowFormCodeTitleDialogEvent
import au.gov.welsarix.centrelinkexpressplus.R
import app.models.MessageBoxViewItem

class EnterCodeViewObservable protected constructor() : UploadDocumentsNextCancelObservable(null, null, null) {

    private lateinit var context: Context

    lateinit var onNextClicked: (TextFieldModel) -> Unit


    /**
     * Map of the form selected in the JavaScript state. It is null until the first update, and
     * every getter then treats it like a form with no title, code or hidden entry.
     */
    private var formData: Map<String, Any>? = null

    /**
     * True only when the last isFormInvalid value was exactly true, so a null value counts as
     * valid.
     */
    private var invalid = false

    lateinit var formCodeField: TextFieldModel

    lateinit var validateButton: ButtonModel

    override fun getObservableIds(): List<String> {
        // Only the first two next/cancel observer ids are added after this screen's own four, so
        // that list must hold at least two entries.
        val nextCancelIds = nextCancelObservableIds()
        return listOf(
                viewModel.observe("enterCodeScreen.isFormInvalid") { isFormInvalid: Boolean? ->
                    invalid = isFormInvalid == true
                    // Refresh the bindings that depend on the validation state
                    notifyPropertyChanged(295)
                    notifyPropertyChanged(296)
                    notifyPropertyChanged(65)
                    DhsLogger.tag("").log("value: $isFormInvalid")
                },
                viewModel.observe("enterCodeScreen.formCodeTextInput") { textInput: Map<String, Any>? ->
                    textInput?.let {
                        handleJavaScriptCallbackForTextField(formCodeField, it, -1)
                        DhsLogger.tag("").log("value: $it")
                    }
                },
                observeButton("enterCodeScreen.validateButton", validateButton),
                viewModel.observe("enterCodeScreen.selectedForm") { selectedForm: Map<String, Any>? ->
                    formData = selectedForm
                    // Sends the same three ids as the validation observer, because the derived
                    // getters read both the form map and the invalid flag.
                    notifyPropertyChanged(295)
                    notifyPropertyChanged(296)
                    notifyPropertyChanged(65)
                    DhsLogger.tag("").log("value: $selectedForm")
                },
                nextCancelIds[0],
                nextCancelIds[1]
        )
    }

    fun buildFormCodeMessage(): Spannable {
        val message = resolveString(context, R.string.form_code_identification_message)
        val highLight = resolveString(context, R.string.form_code_highlight_text)
        val spannable: Spannable = SpannableString(message)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {

                ShowFormCodeTitleDialogEvent().postSticky()
            }

            override fun updateDrawState(ds: TextPaint) {
                // Replaces the default link styling with the brand colour and no underline.
                ds.color = resolveColor(context, R.color.bt_elvinor_blue)
                ds.isUnderlineText = false
            }
        }
        // The highlight must occur in the message. indexOf returns -1 otherwise and setSpan
        // rejects the range. For example, message "Find your code here" with highlight "here"
        // gives start 15 and a span over 15..19. Only the first occurrence is made clickable.
        val startIndexOfIdentifier = message.indexOf(highLight)
        spannable.setSpan(
                clickableSpan,
                startIndexOfIdentifier,
                startIndexOfIdentifier + highLight.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    @Bindable
    fun getFormCodeState(): MessageBoxViewItem {
        // A new item is built on each binding read from the four status getters, so each
        // notification picks up the current flag and form.
        var messageBoxViewItem: MessageBoxViewItem = MessageBoxViewItem(getStatusColor(), getStatusIcon(), getTitleText(), getCodeText())
        return messageBoxViewItem
    }

    @Bindable
    fun getHiddenVisibility(): Int {
        // A missing or non-Boolean "hidden" entry counts as not hidden. An invalid code always keeps the
        // section visible, even for a hidden form.
        return if ((formData?.get("hidden") as? Boolean == true) && !invalid) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    @Bindable
    fun getFormCodeEnabled(): Boolean {
        // Example: a hidden form with a valid code gives false here and GONE from
        // getHiddenVisibility. An invalid code also gives false, but the section stays visible.
        return !invalid && (formData?.get("hidden") as? Boolean != true)
    }

    fun getStatusColor(): Int {
        return resolveColor(
                context,
                if (invalid) R.color.bt_error_color
                else R.color.bt_elvinor_blue)

    }

    fun getStatusIcon(): String {
        return resolveString(
                context, if (invalid) R.string.dhs_widgets_exclamation_circle
                else R.string.dhs_widgets_check_circle
        )

    }

    fun getCodeText(): Spannable {
        if (invalid) {
            val invalidStyle = resolveString(context, R.string.invalid_form_code)
            val spannable: Spannable = SpannableString(invalidStyle)
            spannable.setSpan(
                    TextAppearanceSpan(context, R.style.bt_body),
                    0,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return spannable
        } else {
            // A missing or non-String "code" entry gives an empty, still-styled span.
            val style = formData?.get("code") as? String ?: ""
            val spannable: Spannable = SpannableString(style)
            spannable.setSpan(
                    TextAppearanceSpan(context, R.style.bt_sub_heading),
                    0,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return spannable
        }

    }

    fun getTitleText(): Spannable {
        if (invalid) {
            val invalidStyle = resolveString(context, R.string.invalid_barcode)
            val spannable: Spannable = SpannableString(invalidStyle)
            spannable.setSpan(
                    TextAppearanceSpan(context, R.style.bt_error_text_style),
                    0,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return spannable
        } else {
            // As with the code, a missing or non-String "title" entry gives an empty span.
            val title = formData?.get("title") as? String ?: ""
            val spannable: Spannable = SpannableString(title)
            spannable.setSpan(
                    TextAppearanceSpan(context, R.style.bt_title),
                    0,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return spannable
        }
    }

    fun submitCode() {
        // The field goes to the callback first, and the validate button's click action runs only
        // after it returns.
        onNextClicked(formCodeField)
        validateButton.onClick()

    }
}
