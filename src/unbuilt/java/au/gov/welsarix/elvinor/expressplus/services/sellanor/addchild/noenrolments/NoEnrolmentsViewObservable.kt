/*
 * Gives the no-enrolments screen three text lines, each formatted from a string resource with the
 * child's name, and hands the Next and Cancel clicks to the base class. The name arrives through
 * viewObserve on the "childName" key, and each change re-posts all three LiveData values. Button
 * subscriptions are held in one group, which subscribe creates and disposeSubscriptions disposes.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.noenrolments

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import rx.composite.DisposableGroup
import io.reactivex.rxjava3.core.Observable

class NoEnrolmentsViewObservable(
  context: Context,
  viewModel: SellaNorAddChildViewModel,
  private val nextButtonObservable: Observable<Unit>,
  private val cancelButtonObservable: Observable<Unit>
) : SellaNorAddChildAbstractViewObservable(viewModel) {
  private var disposable: DisposableGroup? = null

  /**
   * Resources are read once at construction, and each format gets the child name as its only
   * argument.
   */
  private val paragraph1Format = context.getString(R.string.ccs_add_child_no_enrolment_paragraph_1)
  private val dot1Format = context.getString(R.string.ccs_add_child_no_enrolment_dot_1)
  private val dot2Format = context.getString(R.string.ccs_add_child_no_enrolment_dot_2)

  private val paragraph1Source = MutableLiveData<String>()
  val paragraph1Text: LiveData<String> = paragraph1Source

  private val dot1Source = MutableLiveData<String>()
  val dot1Text: LiveData<String> = dot1Source

  private val dot2Source = MutableLiveData<String>()
  val dot2Text: LiveData<String> = dot2Source

  override fun getObservableIds(): List<String> {
    // A null child name is formatted as an empty string, so the texts still appear.
    return listOf(
      viewObserve("childName") { childName -> updateChildName(childName ?: "") },
      baseObservableId()
    )
  }

  override fun disposeSubscriptions() {
    disposable?.dispose()
  }

  override fun subscribe() {
    disposable = subscribeToButtons(nextButtonObservable, cancelButtonObservable)
  }

  private fun updateChildName(childName: String) {
    // postValue accepts updates from any thread, and LiveData delivers the latest value on the
    // main thread.
    paragraph1Source.postValue(String.format(paragraph1Format, childName))
    dot1Source.postValue(String.format(dot1Format, childName))
    dot2Source.postValue(String.format(dot2Format, childName))
  }
}
