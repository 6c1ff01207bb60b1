/*
 * Backs the study exemption period step, exposing the child's name as read-only LiveData and two
 * date input models for the start and end of the period. getPropertiesToObserve pairs view model
 * property keys with handlers that push values into these fields, with the dates going through the
 * base class's date helper. Button click subscriptions exist only between resume and pause.
 */
package au.gov.welsarix.lib.sellanor.addchild.studyexemptionperiod

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel

class StudyExemptionPeriodViewObservable(  context: Context,
                                      viewModel: SellaNorAddChildViewModel,
                                      private val nextButtonObservable: Observable<Any>,
                                      private val cancelButtonObservable: Observable<Any>):SellaNorAddChildAbstractViewObservable(viewModel) {

    /**
     * Null until the first resume, then replaced on each resume and disposed on pause, so clicks
     * are not handled while paused.
     */
    private var disposable: CompositeDisposable? = null

    /**
     * postValue lets the update be made off the main thread, and LiveData delivers it on the main
     * thread.
     */
    private val mutableChildName= MutableLiveData<String>()
    val childName :LiveData<String> = mutableChildName

    val startDate = DateInputModel(context)
    val endDate = DateInputModel(context)

    /**
     * The string keys name view model properties, and observeProgress adds the progress entry
     * alongside them.
     */
    override fun getPropertiesToObserve(): List<String> = listOf(
            viewObserve<String?>("childName") { mutableChildName.postValue(it) },
            viewObserveDateFieldDispatchAction("startDate", startDate),
            viewObserveDateFieldDispatchAction("endDate", this.endDate),
            observeProgress())

    override fun onAfterPause() {
        // The ?. skips disposal when pause comes before any resume and the field is still null.
        disposable?.dispose()
    }

    override fun onAfterResume() {
        disposable = subscribeButtons(nextButtonObservable = nextButtonObservable,cancelButtonObservable = cancelButtonObservable)
    }
}
