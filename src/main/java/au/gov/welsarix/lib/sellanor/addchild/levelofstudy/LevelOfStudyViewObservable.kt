package au.gov.welsarix.lib.sellanor.addchild.levelofstudy

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import au.gov.welsarix.lib.sellanor.R
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Turns the viewModel's name and age into a formatted message and a visibility value for the
 * level-of-study screen, and exposes an option list for the levels. The button click streams are
 * subscribed in onAfterResume and disposed in onAfterPause, so clicks are handled only between
 * those two calls.
 */
class LevelOfStudyViewObservable(
    context: Context,
    viewModel: SellaNorAddChildViewModel,
    private val nextButtonObservable: Observable<Any>,
    private val cancelButtonObservable: Observable<Any>
) : SellaNorAddChildAbstractViewObservable(viewModel) {

    /**
     * Each entry ties a viewModel property name to the handler that reacts to its changes, and
     * observeProgress adds the progress state.
     */
    override fun getPropertiesToObserve(): List<String> = listOf(
        viewObserve("firstName") { name: String? -> onFirstNameChanged(name) },
        viewObserveIndexOptionsDispatchAction("levels", levels),
        viewObserve("childAge") { age: Int? -> onAgeChanged(age) },
        observeProgress()
    )

    /**
     * format of the message box text, filled in with the child's first name
     */
    private val messageFormat = context.getString(R.string.level_of_study_message_box)

    private val mutableFirstName = MutableLiveData<String>("")
    val firstName: LiveData<String> = mutableFirstName

    /**
     * Starts at 8, which equals View.GONE, so the age-dependent view begins hidden.
     */
    private val mutableAge = MutableLiveData<Int>(8)
    val age: LiveData<Int> = mutableAge

    /**
     * Is null until the first resume, so a pause before then disposes nothing.
     */
    var disposable: CompositeDisposable? = null

    override fun onAfterPause() {
        disposable?.dispose()
    }

    override fun onAfterResume() {
        // Each resume builds a new subscription set to replace the one disposed on the last pause.
        disposable = subscribeButtons(nextButtonObservable, cancelButtonObservable)
    }

    val levels = IndexListOptionState()

    private fun onAgeChanged(newAge: Int?) {
        // hidden (View.GONE) until the child is at least six
        if (newAge == null || newAge < 6) {
            // postValue applies the value later on the main thread, and only the last of several
            // quick posts is kept. For example, an age of 5 or null posts 8 (hidden), while an age
            // of 6 or more posts 0 (visible).
            mutableAge.postValue(8)
        }
        else {
            // shown (View.VISIBLE)
            mutableAge.postValue(0)
        }
    }

    /**
     * the name of the child has changed
     * @param newName the name of the child
     */
    private fun onFirstNameChanged(newName: String?) {
        // A null name is ignored, so the message keeps its previous text.
        if (newName != null) {
            // The name is put into the message through String.format with messageFormat.
            mutableFirstName.postValue(String.format(messageFormat, newName))
        }
    }
}
