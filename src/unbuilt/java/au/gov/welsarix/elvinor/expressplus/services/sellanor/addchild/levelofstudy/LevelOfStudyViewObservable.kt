/*
 * Drives the level-of-study screen from the view model. The child's first name fills a message
 * template, the child's age shows or hides a view, and the chosen level is tied to the "levels"
 * options. Results are exposed as LiveData for the data-bound layout and written with postValue,
 * so updates are accepted from any thread.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.levelofstudy

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import io.reactivex.rxjava3.core.Observable
import rx.composite.DisposableGroup

class LevelOfStudyViewObservable(
    context: Context,
    viewModel: SellaNorAddChildViewModel,
    private val nextButtonObservable: Observable<Unit>,
    private val cancelButtonObservable: Observable<Unit>
) : SellaNorAddChildAbstractViewObservable(viewModel) {
    private var nextDisposable: DisposableGroup? = null

    /**
     * Read once at construction and filled by String.format in updateMessage.
     */
    private val messageFormat = context.getString(R.string.ccs_add_child_level_of_study_message_box)
    private val messageLiveData = MutableLiveData<CharSequence>("")
    val message: LiveData<CharSequence> = messageLiveData

    /**
     * Starts as GONE until a childAge value makes it visible.
     */
    private val visibilityLiveData = MutableLiveData(View.GONE)
    val visibility: LiveData<Int> = visibilityLiveData

    val levelState = SelectionListModel()

    override fun getObservableIds() = listOf(
        viewObserve<String>("firstName", transform = { updateMessage(it) }),
        viewObserveIndexOptionsDispatchAction("levels", levelState),
        viewObserve<Int>("childAge", transform = { updateVisibility(it) }),
        observeSelection()
    )

    override fun bindObservers() {
        nextDisposable = bindButtons(nextButtonObservable, cancelButtonObservable)
    }

    override fun clearObservers() {
        nextDisposable?.dispose()
    }

    private fun updateVisibility(age: Int?) {
        // The threshold is inclusive: age 6 gives VISIBLE, while 5 or null gives GONE.
        if (age != null && age >= 6) {
            visibilityLiveData.postValue(View.VISIBLE)
        } else {
            visibilityLiveData.postValue(View.GONE)
        }
    }

    private fun updateMessage(firstName: String?) {
        // A null first name leaves the previous message in place, which is initially the empty
        // string.
        if (firstName != null) {
            val formattedString = String.format(messageFormat, firstName)
            messageLiveData.postValue(formattedString)
        }
    }

}
