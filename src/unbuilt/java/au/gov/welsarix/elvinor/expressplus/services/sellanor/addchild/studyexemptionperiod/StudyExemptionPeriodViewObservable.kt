/*
 * Links the study exemption period screen to the shared add-child view model. It shows the child's
 * name and passes the start and end dates picked by the user to the view model as actions.
 * getObservableIds registers these bindings and the footer action, and subscribe and dispose
 * manage the Next and Cancel button handling.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studyexemptionperiod

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildViewModel
import io.reactivex.rxjava3.core.Observable
import rx.composite.DisposableGroup

class StudyExemptionPeriodViewObservable(
        context: Context,
        viewModel: SellaNorAddChildViewModel,
        private val nextButton: Observable<Unit>,
        private val cancelButton: Observable<Unit>
) : SellaNorAddChildAbstractViewObservable(viewModel) {
    private var subscription: DisposableGroup? = null

    /**
     * The mutable source stays private, so only the "childName" observation can change the name
     * the layout shows through childName.
     */
    private val childNameSource = MutableLiveData<String>()
    val childName: LiveData<String> = childNameSource

    val startDate = DatePickerModel(context)
    val endDate = DatePickerModel(context)

    override fun getObservableIds(): List<String> {
        return listOf(
                viewObserve("childName") { childNameSource.postValue(it) },
                viewObserveDateFieldDispatchAction("startDate", startDate),
                viewObserveDateFieldDispatchAction("endDate", endDate),
                createFooterAction()
        )
    }

    override fun subscribe() {
        // The returned group holds both button subscriptions so that dispose can release them
        // together.
        subscription = observeButtons(nextButton, cancelButton)
    }

    override fun dispose() {
        // The null-safe call makes dispose do nothing if subscribe was never called.
        subscription?.dispose()
    }
}
