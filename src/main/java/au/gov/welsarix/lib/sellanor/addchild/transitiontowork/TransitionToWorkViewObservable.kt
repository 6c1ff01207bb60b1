/*
 * Presents the transition-to-work question as an index-based selection list tied to the engine's
 * "question" field. It shows or hides a message box from the engine's "showMessageBox" flag.
 * Button clicks are subscribed on resume and disposed on pause, as in the other add-child steps.
 */
package au.gov.welsarix.lib.sellanor.addchild.transitiontowork

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class TransitionToWorkViewObservable(
    viewModel: SellaNorAddChildViewModel,
    private val nextButtonObservable: Observable<Any>,
    private val cancelButtonObservable: Observable<Any>
) : SellaNorAddChildAbstractViewObservable(viewModel) {

    val helper = IndexListOptionState()

    // Visibility of the message box, hidden until the engine asks to show it
    private val visibilityData = MutableLiveData<Int>().apply {
        // The value is posted rather than set, so the initial GONE arrives asynchronously on the
        // main thread.
        postValue(View.GONE)
    }
    
    /**
     * Read-only view of the visibility for the layout binding.
     */
    val visibility : LiveData<Int>
        get() = visibilityData

    override fun getPropertiesToObserve() = listOf(
        viewObserveIndexOptionsDispatchAction("question", helper),
        viewObserve<Boolean?>("showMessageBox") {
            // Only an explicit true shows the box. False and null both hide it.
            if (it == true) visibilityData.postValue(View.VISIBLE) else visibilityData.postValue(View.GONE)
        }
    )

    private var subscription: CompositeDisposable? = null

    override fun onAfterResume() {
        subscription = subscribeButtons(nextButtonObservable, cancelButtonObservable)
    }

    override fun onAfterPause() {
        subscription?.dispose()
    }
}
