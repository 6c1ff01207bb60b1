/*
 * Drives the Medicare details screen by turning button clicks into actions on the shared add-child
 * view model and turning values observed from that model into text and visibility for the layout.
 * getObservableIds feeds "childName" and "isMandatory" into two subjects and links the two text
 * fields to dispatch actions. subscribe then pairs the subjects so that each update rewrites
 * paragraph 1 and shows or hides the views meant only for the mandatory case. Clicks reach the
 * dispatcher only after subscribe has run, and dispose releases what it subscribed. The init block
 * renders paragraph 2 as markdown whose links open a help dialog.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.medicaredetails

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.DialogButton
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import rx.composite.DisposableGroup
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.a_2
import rx.PairCombiner

class MedicareDetailsViewObservable(
    context: Context,
    viewModel: SellaNorAddChildViewModel,
    paragraph2TextView: TextView,
    medicareCardNumberEditText: EditText,
    individualReferenceNumberEditText: EditText,

    private val nextButtonObservable: Observable<Unit>,
    private val cancelButtonObservable: Observable<Unit>
) : SellaNorAddChildAbstractViewObservable(viewModel) {
    /**
     * Holds the fully formatted paragraph 1 text rather than the bare name, since updateParagraph1
     * posts the formatted output.
     */
    private val mutableChildName = MutableLiveData<String>()
    val childNameLiveData: LiveData<String> = mutableChildName

    /**
     * Carries View.VISIBLE when the details are mandatory and View.GONE otherwise.
     */
    private val mutableVisibility = MutableLiveData<Int>()
    val visibilityLiveData: LiveData<Int> = mutableVisibility

    /**
     * Formatted with two arguments, the child's name and then either an empty string or
     * optionalText.
     */
    private val paragraph1Format: String = context.getString(R.string.ccs_add_child_medicare_details_paragraph_1)
    private val optionalText = context.getString(R.string.ccs_add_child_optional)
    /**
     * The edit text is bound to this model with editFinished as its callback, and the same model
     * is handed to viewObserveTextFieldDispatchAction under "cardNumber".
     */
    val cardNumberField = TextFieldModel(2).apply {
        attachEditText(medicareCardNumberEditText, ::editFinished)
    }
    val referenceNumberField = TextFieldModel(2).apply {
        attachEditText(individualReferenceNumberEditText, ::editFinished)
    }

    /**
     * Stays null until subscribe runs, so calling dispose earlier does nothing.
     */
    private var disposable: DisposableGroup? = null

    private val nameSubject = a_2.Z<String>()
    private val under3MonthsSubject = a_2.Z<Boolean>()

    /**
     * Null values from the view model are dropped, so the subjects only receive non-null values,
     * and the "isMandatory" key feeds under3MonthsSubject.
     */
    override fun getObservableIds() = listOf(
        viewObserve("childName") { value -> value?.let { nameSubject.onNext(it) } },
        viewObserve("isMandatory") { value -> value?.let { under3MonthsSubject.onNext(it) } },
        viewObserveTextFieldDispatchAction("cardNumber", cardNumberField),
        viewObserveTextFieldDispatchAction("referenceNumber", referenceNumberField),
        commonObservableId()
    )

    init {
        // Link taps in paragraph 2 open the contextual help dialog using the same context.
        val markdown = DhsMarkdown.Builder(context)
            .onLinkClick {
                showHelpDialog(context)
            }
            .build()

        val paragraph2 = context.getString(R.string.ccs_add_child_medicare_details_paragraph_2)
        markdown.setParsedMarkdown(paragraph2TextView, markdown.render(markdown.parse(paragraph2)))
    }

    override fun dispose() {
        disposable?.dispose()
    }

    override fun subscribe() {
        val disposable = DisposableGroup()

        disposable.add(
            nextButtonObservable
                .subscribe(::onNextClicked, ::logNextError)
        )

        disposable.add(
            cancelButtonObservable
                .subscribe(::onCancelClicked, ::logCancelError)
        )

        this.disposable = disposable
        // Combines the child's name with whether the Medicare details are mandatory
        disposable.add(
            PairCombiner.combine(nameSubject, under3MonthsSubject)
                .subscribe(::onNameAgeChanged, ::logNameAgeError)
        )
    }

    /**
     * Both fields are committed before didSelectNext is dispatched, so the view model handles that
     * action with the latest field text.
     */
    private fun onNextClicked(@Suppress("UNUSED_PARAMETER") unit: kotlin.Unit) {
        cardNumberField.commitEditText()
        referenceNumberField.commitEditText()
        actionDispatcher().dispatchAction("didSelectNext")
    }

    private fun logNextError(e: kotlin.Throwable) {
        DhsLogger.error(e, "Failed to observe next button")
    }

    /**
     * Cancel dispatches at once and does not commit either field.
     */
    private fun onCancelClicked(@Suppress("UNUSED_PARAMETER") unit: kotlin.Unit) {
        actionDispatcher().dispatchAction("didSelectCancel")
    }

    private fun logCancelError(e: kotlin.Throwable) {
        DhsLogger.error(e, "Failed to observe cancel button")
    }

    /**
     * For example, the pair ("Sam", true) formats paragraph 1 with an empty optional suffix and
     * posts VISIBLE, while ("Sam", false) appends optionalText and posts GONE.
     */
    private fun onNameAgeChanged(nameAgePair: kotlin.Pair<String, kotlin.Boolean>) {
        val (name, mandatory) = nameAgePair

        updateParagraph1(name, mandatory)

        if (mandatory) {
            mutableVisibility.postValue(View.VISIBLE)
        } else {
            mutableVisibility.postValue(View.GONE)
        }
    }

    private fun logNameAgeError(e: kotlin.Throwable) {
        DhsLogger.tag(TAG).errorWithStack(e, "Failed to observe name and age")
    }

    /**
     * Uses postValue, so it can be called from any thread; the LiveData updates later on the main
     * thread.
     */
    fun updateParagraph1(childName: String, mandatory: kotlin.Boolean) {
        val optional = if (mandatory) "" else optionalText
        val output = String.format(paragraph1Format, childName, optional)
        mutableChildName.postValue(output)
    }

    private fun showHelpDialog(context: Context) {
        // Passing null to onLinkClick keeps links in the help text from reopening this dialog.
        val markdown = DhsMarkdown.Builder(context).onLinkClick(null).build()

        val helpText = context.getString(R.string.ccs_add_child_contextual_help)
        val spanned = markdown.render(markdown.parse(helpText))
        DhsDialog.builder()
            .title(R.string.ccs_add_child_medicare_details_title)
            .message(spanned)
            .addButton(DialogButton(R.string.ok, R.style.bt_button_primary_modal_information))
            .show(context)
    }
}
