/*
 * Backs the Upload Documents screen where the user either scans a barcode or enters a document
 * code and title. Two view-model observers, one on the form-invalid flag and one on the selected
 * form map, store their values and ask the binding to refresh the code item and the visibility
 * properties. The code item is rebuilt on every read from those two fields. When the form is
 * invalid it shows the error link, title and code text; otherwise it shows the form's own title
 * and code. Further observers tie the scan and enter-code buttons to view-model dispatch actions,
 * and next/cancel come from the base class.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan

import androidx.databinding.Bindable

import au.gov.welsarix.elvinor.uploaddocuments.events.ShowBarcodeScannerEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.ShowWarningEvent
import au.gov.welsarix.elvinor.uploaddocuments.viewmodels.UploadDocumentsViewModel

import au.gov.welsarix.elvinor.uploaddocuments.BindingIds
import app.shared.core.features.uploads.ColorResources
import app.shared.core.features.uploads.StringResources
import app.shared.core.features.uploads.TextAppearanceResources
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColor
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveString
import app.shared.core.ui.picker.DatePickerModel

/**
 * This view observable is used in the Upload Documents workflow to let the
 * user either scan the barcode or enter the code and title manually.
 */
class ScanCodeViewObservable(val application: Application,
                             viewModel: UploadDocumentsViewModel)
    : UploadDocumentsNextCancelObservable(viewModel) {

    /**
     * Passed to viewObserveButtonDispatchAction under "elvinorOption.scanBarcodeButton" in
     * getObservableIds.
     */
    @get:Bindable
    val scanBarcodeButton = ActionHandler()

    /**
     * Passed to viewObserveButtonDispatchAction under "elvinorOption.enterCodeButton" in
     * getObservableIds.
     */
    @get:Bindable
    val enterCodeButton = ActionHandler()

    /**
     * A new model is built on each read, so the binding only sees changes after
     * notifyPropertyChanged; it is null only when the form's "hidden" flag is true and the form is
     * valid.
     */
    @get:Bindable
    val codeItem: DatePickerModel?
        get() = if (shouldShowCodeItem()) {
            // Arguments are the link colour, the link text, the title span and the code span, each
            // chosen by isFormInvalid.
            DatePickerModel(
                    buttonColor,
                    buttonText,
                    buildTitleText(),
                    buildCodeText())
        } else null

    /**
     * Example: hidden=false and valid gives true; hidden=true or an invalid form gives false. A
     * missing or non-Boolean "hidden" counts as false.
     */
    @get:Bindable
    val isEnterCodeVisible
        get() = !isFormInvalid && !(observedData?.get("hidden") as? Boolean ?: false)

    private val appContext: Context = application.applicationContext

    /**
     * Last map from "elvinorOption.selectedForm", null until that callback runs; only "hidden",
     * "code" and "title" are read.
     */
    private var observedData: Map<String, Any>? = null

    private var isFormInvalid = false

    override fun getObservableIds(): List<String> {
        // The next/cancel observers are registered before the ones below
        val buttonIds = nextCancelIds
        return listOf(
                viewModel.observe("elvinorOption.isFormInvalid") { value: Boolean? ->
                    isFormInvalid = value ?: false
                    // All three are refreshed because each getter reads isFormInvalid and
                    // observedData.
                    notifyPropertyChanged(BindingIds.codeItem)
                    notifyPropertyChanged(BindingIds.shouldShowCodeText)
                    notifyPropertyChanged(BindingIds.enterCodeVisibility)
                    Logger.d("value: $value")
                },
                viewModel.observe(
                        "elvinorOption.selectedForm") { selectedForm: Map<String, Any>? ->
                    observedData = selectedForm
                    notifyPropertyChanged(BindingIds.codeItem)
                    notifyPropertyChanged(BindingIds.shouldShowCodeText)
                    notifyPropertyChanged(BindingIds.enterCodeVisibility)
                    Logger.d("value: $selectedForm")
                },
                viewObserveButtonDispatchAction("elvinorOption.scanBarcodeButton", scanBarcodeButton),
                viewObserveButtonDispatchAction("elvinorOption.enterCodeButton", enterCodeButton),
                buttonIds[0], buttonIds[1])
    }

    /**
     * Red while the form is invalid, blue otherwise; resolved again on each read.
     */
    private val buttonColor: Int
        get() = appContext.resolveColor(if (isFormInvalid) ColorResources.red else ColorResources.blue)

    private val buttonText: String
        get() = appContext.resolveString(if (isFormInvalid) {
            StringResources.error_hyper_link
        } else {
            StringResources.edit_hyper_link
        })

    /**
     * The span covers the whole string, from 0 to length, so the entire error or code text takes
     * one style.
     */
    private fun buildCodeText(): Spannable {
        return if (isFormInvalid) {
            SpannableString(appContext.resolveString(StringResources.toolong_doc_id_invalid_code_error)).apply {
                setSpan(TextAppearanceSpan(appContext, TextAppearanceResources.error_text_item_style), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else {
            // A missing or non-String "code" gives an empty string, so the span has zero length.
            SpannableString((observedData?.get("code") as? String) ?: "").apply {
                setSpan(TextAppearanceSpan(appContext, TextAppearanceResources.text_item_style), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun buildTitleText(): Spannable {
        return if (isFormInvalid) {
            SpannableString(appContext.resolveString(StringResources.toolong_doc_id_invalid_tittle_error)).apply {
                setSpan(TextAppearanceSpan(appContext, TextAppearanceResources.error_title_item_style), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else {
            SpannableString(((observedData?.get("title") as? String) ?: "")).apply {
                setSpan(TextAppearanceSpan(appContext, TextAppearanceResources.title_item_style), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Example: hidden=true and invalid=true still shows the item, so the error text is visible
     * even for a hidden form.
     */
    private fun shouldShowCodeItem() =
            !(observedData?.get("hidden") as? Boolean ?: false) or isFormInvalid

    fun openScanner() {
        // The scanner event is posted only on Lollipop (API 21) or later; older devices get a
        // warning event with the scanner-unavailable title and message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ShowBarcodeScannerEvent().postSticky()
        } else {
            ShowWarningEvent(StringResources.scanner_unavailable_title, StringResources.scanner_unavailable_message)
                    .postSticky()
        }
    }
}
