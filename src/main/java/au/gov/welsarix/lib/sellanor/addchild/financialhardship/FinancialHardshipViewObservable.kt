/*
 * Chooses the first paragraph of the financial hardship screen from the view model's isSingle
 * property and exposes it as LiveData. It also routes the question's selection through
 * viewObserveIndexOptionsDispatchAction. Both paragraph strings are read from resources once, at
 * construction. Button subscriptions exist only between resume and pause.
 */
package au.gov.welsarix.lib.sellanor.addchild.financialhardship

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel

import app.core.shared.library.childcare.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class FinancialHardshipViewObservable(
    context: Context,
    viewModel: SellaNorAddChildViewModel,
    private val nextButtonObservable: Observable<Any>,
    private val cancelButtonObservable: Observable<Any>
) : SellaNorAddChildAbstractViewObservable(viewModel) {

    private var subscription: CompositeDisposable? = null

    private val partneredText : String = context.getString(StringIds.financial_hardship_paragraph_1_partnered)
    private val singleText : String = context.getString(StringIds.financial_hardship_paragraph_1_single)

    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage

    val question: IndexListOptionState = IndexListOptionState()

    override fun getPropertiesToObserve(): List<String> {
        return listOf(
            viewObserve<Boolean?>("isSingle") {
                // Only true selects the single text; false and null both fall through to the
                // partnered text.
                if (it == true) {
                    mutableMessage.postValue(singleText)
                } else {
                    mutableMessage.postValue(partneredText)
                }
            },
            viewObserveIndexOptionsDispatchAction("question", question),
        )
    }

    init {
        // Starts empty, so the bound text stays blank until isSingle is first reported.
        mutableMessage.postValue("")
    }

    override fun onAfterPause() {
        // The null check covers a pause with no earlier resume.
        subscription?.dispose()
    }

    override fun onAfterResume() {
        // A new disposable set is made on each resume, because the previous one was disposed on
        // pause.
        subscription = subscribeButtons(nextButtonObservable, cancelButtonObservable)
    }
}
