/*
 * Connects the reason screen's text field and button clicks to the add-child view model. The
 * reason field is exposed under the dispatch name "reason". bind subscribes to both click streams,
 * and unbind disposes them through the one stored group.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studyexemptionreason

import android.text.InputType
import android.widget.EditText
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildViewModel
import io.reactivex.rxjava3.core.Observable
import rx.composite.DisposableGroup

class StudyExemptionReasonViewObservable(
    viewModel: SellaNorAddChildViewModel,
    reasonEditText: EditText,
    nextButtonObservable: Observable<Unit>,
    cancelButtonObservable: Observable<Unit>
) : SellaNorAddChildAbstractViewObservable(viewModel) {

    /**
     * Stays null until bind runs, so the safe call lets unbind run before any bind without effect.
     */
    private var disposable: DisposableGroup? = null

    private val nextClicks = nextButtonObservable
    private val cancelClicks = cancelButtonObservable

    /**
     * Makes a multi-line text input and hands editFinished to attachEditText as its callback for
     * the given EditText.
     */
    val reasonField = TextFieldModel(InputType.TYPE_TEXT_FLAG_MULTI_LINE).apply {
        attachEditText(reasonEditText, this@StudyExemptionReasonViewObservable::editFinished)
    }

    override fun getDispatchFields(): List<String> = listOf(
        viewObserveTextFieldDispatchAction("reason", reasonField)
    )

    override fun unbind() {
        disposable?.dispose()
    }

    override fun bind() {
        disposable = DisposableGroup().apply {
                // commitEditText runs before didSelectNext is dispatched, so its work on the typed
                // reason is done before the view model handles the action. In RxJava an error ends
                // the subscription, so later taps go unobserved.
                add(nextClicks.subscribe(
                    { reasonField.commitEditText(); viewModel.dispatchAction("didSelectNext") },
                    { AppLogger.error(it, "Failed to observe next button") }
                ))
                add(cancelClicks.subscribe(
                    { viewModel.dispatchAction("didSelectCancel") },
                    { AppLogger.error(it, "Failed to observe cancel button") }
                ))
            }
    }
}
