/*
 * Connects a Medicare details screen in the add-child flow to the shared view model, and exposes a
 * summary string and a visibility value as LiveData. The child name and mandatory flag it observes
 * are pushed into two BehaviorSubjects. While resumed, the latest pair of those values drives both
 * the summary and the visibility. Button subscriptions exist only between onAfterResume and
 * onAfterPause and are held in a CompositeDisposable that is rebuilt on each resume. The init
 * block renders the second paragraph as markdown whose links open a contextual help dialog.
 */
package au.gov.welsarix.lib.sellanor.addchild.medicaredetails

import android.content.Context
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.widget.DhsDialog
import au.gov.welsarix.lib.sellanor.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.common.ui.DialogButton
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import au.gov.welsarix.widget.markwon.DhsMarkdown


import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject


class MedicareDetailsViewObservable(
    context: Context,
    viewModel: SellaNorAddChildViewModel,
    paragraph2TextView: TextView,
    medicareCardNumberEditText: EditText,
    individualReferenceNumberEditText: EditText,
    private val nextButtonObservable: Observable<Any>,
    private val cancelButtonObservable: Observable<Any>
) : SellaNorAddChildAbstractViewObservable(
    viewModel
) {
    /**
     * Null until the first resume, so a pause before any resume disposes nothing; each resume
     * replaces it with a new container.
     */
    private var subscriptions: CompositeDisposable? = null
    private val mutableSummary = MutableLiveData<String>()
    val summary: LiveData<String> = mutableSummary
    private val mutableVisibility = MutableLiveData<Int>()
    val visibility: LiveData<Int> = mutableVisibility
    /**
     * Formatted with two arguments, the child name first and then the optional label.
     */
    private val summaryFormat: String = context.getString(StringIds.detailsParagraph1)
    private val optionalLabel: String = context.getString(StringIds.addChildOptional)
    /**
     * Finished edits in the card number field go to editFinished along with the method name and
     * value the binding supplies; the same binding is registered for the "cardNumber" property
     * below.
     */
    val medicareCardNumberBinding = AmountInputModel(2).apply {
        attachEditText(medicareCardNumberEditText) { jsMethod, value ->
            editFinished(
                jsMethod,
                value
            )
        }
    }
    val referenceNumberBinding = AmountInputModel(2).apply {
        attachEditText(individualReferenceNumberEditText) { jsMethod, value ->
            editFinished(
                jsMethod,
                value
            )
        }
    }
    /**
     * BehaviorSubject keeps its latest value, so a name or flag observed while paused still
     * reaches combineLatest when it subscribes on resume.
     */
    private val childNameSubject = BehaviorSubject.create<String>()
    private val mandatorySubject = BehaviorSubject.create<Boolean>()

    /**
     * Null property values are dropped instead of pushed, because RxJava subjects reject null.
     */
    override fun getPropertiesToObserve(): List<String> =
            listOf(
                viewObserve<String?>("childName") { childName ->
                    childName?.let { childNameSubject.onNext(it) }
                },
                viewObserve<Boolean?>("isMandatory") { isMandatory ->
                    isMandatory?.let { mandatorySubject.onNext(it) }
                },
                viewObserveTextFieldDispatchAction("cardNumber", medicareCardNumberBinding),
                viewObserveTextFieldDispatchAction("referenceNumber", referenceNumberBinding),
                observeProgress()
            )

    override fun onAfterPause() {
        this.subscriptions?.dispose()
    }

    override fun onAfterResume() {
        val subscriptions = CompositeDisposable()

        subscriptions.add(
            nextButtonObservable.subscribe(
                Consumer {
                    // Both fields are committed before "didSelectNext" is dispatched, so this
                    // order must be kept if the typed values have to reach the view model first.
                    medicareCardNumberBinding.commitEditText()
                    referenceNumberBinding.commitEditText()
                    viewModel.dispatchAction("didSelectNext") },
                NextButtonErrorHandler
            )
        )

        subscriptions.add(
            cancelButtonObservable.subscribe(
                Consumer {
                    viewModel.dispatchAction("didSelectCancel") },
                CancelButtonErrorHandler
            )
        )

        // Emits nothing until both subjects hold a value. For example, name "Sam" with mandatory
        // false formats "Sam" with the optional label and posts GONE. postValue lets these updates
        // come from any thread.
        subscriptions.add(
            Observable.combineLatest(childNameSubject, mandatorySubject, io.reactivex.functions.BiFunction<String, Boolean, Pair<String, Boolean>> { name, mandatory -> Pair(name, mandatory) })
                .subscribe({ (childName, mandatory) ->
                    formatSummary(childName, mandatory)
                    if (mandatory) {
                        mutableVisibility.postValue(View.VISIBLE)
                    } else {
                        mutableVisibility.postValue(View.GONE)
                    }
                }, {
                    Logger.tag("MedicareDetails").error(it, "Failed to observe name and age")
                })
        )

        this.subscriptions = subscriptions
    }

    private fun formatSummary(childName: String, mandatory: Boolean) {
        // Mandatory hides the label by passing an empty string, so the format receives ("Sam",
        // "").
        val optionalLabel = if (mandatory) "" else this.optionalLabel
        mutableSummary.postValue(String.format(summaryFormat, childName, optionalLabel))
    }

    private fun showContextualHelp(context: Context) {
        val markdown = DhsMarkdown.Builder(context).apply {
            // Links inside the help text get no handler, unlike the paragraph links set up in
            // init.
            withLinkHandler(null)
        }.build()
        val message: Spanned = markdown.renderNode(markdown.parse(context.getString(StringIds.contextualHelp)))
        DhsDialog.createDefault().apply {
            setTitleResId(StringIds.contextualHelpTitle)
            setMessageSpanned(message)
            setButtons(DialogButton(StringIds.dialogButtonLabel, DialogButton.primaryStyle()))
            build(context)
        }
    }

    /**
     * Runs after the property initializers above, so the subjects and bindings already exist when
     * a link is tapped.
     */
    init {
        // Links in the second paragraph open the contextual help dialog
        val markdown = DhsMarkdown.Builder(context).apply {
            withLinkHandler {
                showContextualHelp(context)
            }
        }.build()
        markdown.setParsedMarkdown(
            paragraph2TextView,
            markdown.renderNode(markdown.parse(context.getString(StringIds.detailsParagraph2))))
    }
}
/**
 * Errors are only logged. An error also ends that subscription, so the button stops dispatching
 * until the next resume subscribes again.
 */
private object NextButtonErrorHandler: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.error(t, "Failed to observe next button")
    }
}
private object CancelButtonErrorHandler: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.error(t, "Failed to observe cancel button")
    }
}
