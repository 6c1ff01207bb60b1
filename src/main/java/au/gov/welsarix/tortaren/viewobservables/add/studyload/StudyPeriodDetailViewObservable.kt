/*
 * Connects a study-period detail screen to the shared view model. Cards under "periodCards" are
 * pushed into a BehaviorSubject that feeds PeriodsAdapter, and their count sets an empty-state
 * flag exposed as LiveData. Non-blank "error" strings are passed on to a subject the caller
 * supplies. The next button is observed, but cancel is not.
 */
package au.gov.welsarix.tortaren.viewobservables.add.studyload

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.adapters.PeriodsAdapter
import au.gov.welsarix.tortaren.viewobservables.NextCancelViewObservable

import app.shared.core.data.models.Period as PeriodCardItem

import io.reactivex.subjects.BehaviorSubject

class StudyPeriodDetailViewObservable(lifecycleOwner : LifecycleOwner, tortaRenViewModel : TortaRenViewModel, private val errorSubject:BehaviorSubject<String>) : NextCancelViewObservable(tortaRenViewModel)
{
    /**
     * A BehaviorSubject replays its latest list to each new subscriber.
     */
    private val periodCardSubject:BehaviorSubject<List<PeriodCardItem>> = BehaviorSubject.create()
    /**
     * Built with the constructor's lifecycle owner and the card subject.
     */
    val periodsAdapter = PeriodsAdapter(lifecycleOwner, periodCardSubject)
    private val visibilityData = MutableLiveData<Boolean>()
    // Emits true when there are no period cards
    val visibility:LiveData<Boolean>
        get()
        {
            return visibilityData
        }

    override fun getInitialObservables(): List<String> = listOf(
            viewObservePeriod("periodCards", periodCardSubject) {
                 // postValue lets this callback run off the main thread. The value is true only
                 // when the count is 0, so 0 gives true and 3 gives false.
                 visibilityData.postValue(it == 0)
            },
            viewObserve("error"){error:String? ->
                if (error != null) {
                    // Null, empty and whitespace-only values are dropped, so errorSubject never
                    // receives them.
                    if (!error.isBlank()) {
                        errorSubject.onNext(error);
                }
            } },
            observeNextButton())

}
