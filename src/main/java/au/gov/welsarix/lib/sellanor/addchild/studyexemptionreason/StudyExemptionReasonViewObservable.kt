/*
 * Backs the study exemption reason step with a single multi-line text model attached to the
 * screen's EditText. The text is linked to the view model's "reason" property through the base
 * class's text field helper, and button clicks become view model actions. Subscriptions are built
 * on resume into a fresh CompositeDisposable and disposed on pause. Errors from either click
 * stream are only logged.
 */
package au.gov.welsarix.lib.sellanor.addchild.studyexemptionreason

import android.text.InputType
import android.widget.EditText
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel

class StudyExemptionReasonViewObservable(viewModel: SellaNorAddChildViewModel,
                                                  reasonEditText: EditText,
                                                  private val nextButtonObservable: Observable<Any>,
                                                  private val cancelButtonObservable: Observable<Any>):SellaNorAddChildAbstractViewObservable(viewModel) {

    /**
     * Declared before the init block because property initialisers and init run in declaration
     * order, and init uses this model.
     */
    val reasonField = AmountInputModel(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
    private var disposable: CompositeDisposable? = null

    init {
        // Attaching in init links the field to the EditText as soon as the observable exists,
        // before any lifecycle callback.
        this.reasonField.attachEditText(reasonEditText, this::editFinished)
    }
    override fun getPropertiesToObserve(): List<String> = listOf(viewObserveTextFieldDispatchAction("reason", reasonField))

    override fun onAfterPause() {
        disposable?.dispose()
    }

    override fun onAfterResume() {
        // The local container is filled completely and only then stored, so onAfterPause disposes
        // both subscriptions together.
        val disposable = CompositeDisposable()
        disposable.add(nextButtonObservable.subscribe(Consumer<Any> {
            // Committing first means the field's current text is handled before the next action is
            // dispatched.
            reasonField.commitEditText()
            viewModel.dispatchAction("didSelectNext")
        }, NextButtonErrorLogger()))
        disposable.add(cancelButtonObservable.subscribe(Consumer<Any> { viewModel.dispatchAction("didSelectCancel") }, CancelButtonErrorLogger()))
        this.disposable = disposable
    }
    /**
     * Named classes give each button its own log message for the same kind of failure.
     */
    private class NextButtonErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Logger.e(error,"Failed to observe next button")
        }
    }
    private class CancelButtonErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Logger.e(error,"Failed to observe cancel button")
        }
    }
}
