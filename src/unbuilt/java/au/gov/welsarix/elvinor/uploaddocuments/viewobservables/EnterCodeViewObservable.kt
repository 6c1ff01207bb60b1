/*
 * Drives an enter-code screen from engine state. Observers on the "enterCodeScreen" keys update
 * the invalid flag, the selected form data and the code text field, then notify the bindings that
 * depend on them. The date picker model, the visibility flags, and the colour, label, title and
 * code text are all computed on each read from formInvalid and formData, so notifying a property
 * is enough to refresh it. Submitting runs the next callback and then the validate button's
 * handler.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.uploaddocuments.events.ShowFormCodeTitleDialogEvent
import app.core.base.features.uploads.BindingIds
import app.core.base.features.uploads.ColorResources
import app.core.base.features.uploads.StringResources
import app.core.base.features.uploads.TextAppearanceResources
import app.core.base.logging.debug.Logger
import app.core.base.ui.cards.DatePickerModel
import app.core.base.ui.models.ActionHandler
import app.core.base.ui.models.AmountInputModel
import app.core.base.ui.utils.ContextUtils

class EnterCodeViewObservable protected constructor() : UploadDocumentsNextCancelObservable(null, null, null) {
    private lateinit var formCodeTextField: AmountInputModel
    /**
     * Set only by the isFormInvalid observer; a null value counts as valid.
     */
    private var formInvalid = false
    /**
     * Latest selected form map, read for its "hidden", "title" and "code" entries.
     */
    private var formData: Map<String, Any>? = null
    private lateinit var submitButton: ActionHandler
    private lateinit var context: Context
    private lateinit var onNextClicked: () -> Unit

    fun buildHelpLinkText(): Spannable {
        val text = ContextUtils.getString(context, StringResources.formCodeHelpText)
        val link = ContextUtils.getString(context, StringResources.formCodeHelpLink)
        val spannable = SpannableString(text)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ShowFormCodeTitleDialogEvent().postSticky()
            }

            // Link is drawn in the primary colour without an underline
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextUtils.getColor(context, ColorResources.primaryColor)
                ds.isUnderlineText = false
            }
        }

        // The span covers the first occurrence of the link string inside the help text; for
        // example, a link at index 10 with length 4 marks characters 10 to 13.
        val index = text.indexOf(link)
        spannable.setSpan(clickableSpan, index, index + link.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return spannable
    }

    /**
     * A new model is built on every read from the current colour, label, title and code, which is
     * why the observers notify datePickerModel after changing state.
     */
    @get:Bindable
    val datePickerModel: DatePickerModel
        get() = DatePickerModel(codeColor, codeLabel, buildTitleText(), buildCodeText())


    @get:Bindable
    val visibility: Int
        get() {
            // A missing formData or "hidden" value counts as not hidden. The view is gone only
            // when the form is hidden and the code is valid; an invalid code always shows it.
            return if (((formData?.get("hidden") as? Boolean) == true && !formInvalid)) View.GONE
            else View.VISIBLE
        }

    fun getFormCodeTextFieldModel(): AmountInputModel = formCodeTextField

    /**
     * This is not the Boolean form of visibility. With hidden false and formInvalid true,
     * visibility is VISIBLE but isVisible is false; the two agree only while the code is valid.
     */
    @get:Bindable
    val isVisible: Boolean
        get() = !formInvalid && !((formData?.get("hidden") as? Boolean) ?: false)


    /**
     * Error colour while the code is invalid, primary colour otherwise; codeLabel below follows
     * the same switch.
     */
    val codeColor: Int
        get() = when (formInvalid) {
            true -> ContextUtils.getColor(context, ColorResources.errorColor)
            else -> ContextUtils.getColor(context, ColorResources.primaryColor)
        }


    val codeLabel: String
        get() = when(formInvalid) {
            true -> ContextUtils.getString(context, StringResources.invalidCodeLabel)
            else -> ContextUtils.getString(context, StringResources.codeLabel)
        }


    /**
     * While invalid, shows a fixed invalid-code message. Otherwise it shows the form's "code"
     * entry, or empty text when formData or that entry is missing or not a String. Either way, one
     * appearance span covers the whole text.
     */
    fun buildCodeText(): Spannable {
        if (formInvalid) {
            val text = ContextUtils.getString(context, StringResources.invalidCodeText)
            return SpannableString(text)
                .apply {
                    setSpan(TextAppearanceSpan(
                        context,
                        TextAppearanceResources.invalidCodeAppearance),
                        0,
                        length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
        } else {
            val text = formData?.get("code") as? String ?: ""

            return SpannableString(text).apply {
                setSpan(TextAppearanceSpan(
                    context,
                    TextAppearanceResources.codeAppearance),
                    0,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    val submitButtonHandler: ActionHandler
        get() = submitButton

    /**
     * Same pattern as buildCodeText, using the form's "title" entry and the title appearances.
     */
    fun buildTitleText(): Spannable {
        if (formInvalid) {
            val text = ContextUtils.getString(context, StringResources.invalidTitleText)
            return SpannableString(text)
                .apply {
                    setSpan(TextAppearanceSpan(
                        context,
                        TextAppearanceResources.invalidTitleAppearance),
                        0,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
        } else {
            val text = formData?.get("title") as? String ?: ""

            return SpannableString(text).apply {
                setSpan(TextAppearanceSpan(
                    context,
                    TextAppearanceResources.titleAppearance),
                    0,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    override fun getObservableIds(): List<String> {
        // Its first two ids are appended after this screen's four observers, so the returned list
        // holds six ids.
        val nextCancelIds = getNextCancelIds()
        return listOf(
            viewModel.observe("enterCodeScreen.isFormInvalid") { value: Boolean? ->
                formInvalid = value == true
                notifyPropertyChanged(BindingIds.visibility)
                notifyPropertyChanged(BindingIds.visible)
                notifyPropertyChanged(BindingIds.datePickerModel)

                Logger.d("value: $value")
            },
            viewModel.observe("enterCodeScreen.formCodeTextInput") { value: Map<String, Any>? ->
                value?.let {
                    handleJavaScriptCallbackForTextField(
                        getFormCodeTextFieldModel(),
                        it,
                        -1
                    )
                    Logger.d("value: $it")
                }
            },
            observeButton("enterCodeScreen.validateButton", submitButton),
            viewModel.observe("enterCodeScreen.selectedForm") { value: Map<String, Any>? ->
                formData = value
                notifyPropertyChanged(BindingIds.visibility)
                notifyPropertyChanged(BindingIds.visible)
                notifyPropertyChanged(BindingIds.datePickerModel)
                Logger.d("value: $value")
            }, nextCancelIds[0], nextCancelIds[1]
        )
    }

    /**
     * Runs the next callback first and then the validate button's click handler.
     */
    fun triggerSubmit() {
        onNextClicked()
        submitButton.onClick()
    }
}
