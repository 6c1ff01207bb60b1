/*
 * Drives the no-enrolments screen: three texts that embed the child's name, plus the next and
 * cancel buttons. When the view model's childName property changes, updateTexts formats the three
 * string resources loaded at construction and posts the results to LiveData that the layout reads
 * through the getters. Button clicks are subscribed on resume and disposed on pause through
 * subscribeButtons.
 */
package au.gov.welsarix.lib.sellanor.addchild.noenrolments

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import app.shared.common.childcare.subsidy.StringIds
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class NoEnrolmentsViewObservable(
  context: Context,
  viewModel: SellaNorAddChildViewModel,
  private val nextButtonObservable: Observable<Any>,
  private val cancelButtonObservable: Observable<Any>
) : SellaNorAddChildAbstractViewObservable(viewModel) {
  /**
   * Holds the button subscriptions from onAfterResume until onAfterPause; it is null before the
   * first resume.
   */
  private var subscription: CompositeDisposable? = null

  private val paragraphFormat: String = context.getString(StringIds.child_no_enrolment_paragraph_1)
  private val dot1Format: String = context.getString(StringIds.child_no_enrolment_dot_1)
  private val dot2Format: String = context.getString(StringIds.child_no_enrolment_dot_2)

  private val paragraphText = MutableLiveData<String>()
  private val paragraphData: LiveData<String> = paragraphText

  private val dot1Text = MutableLiveData<String>()
  private val dot1Data: LiveData<String> = dot1Text

  private val dot2Text = MutableLiveData<String>()
  private val dot2Data: LiveData<String> = dot2Text

  override fun getPropertiesToObserve(): List<String> {
    return listOf(
      viewObserve<String?>("childName") { updateTexts(it ?: "") },
      observeProgress()
    )
  }

  override fun onAfterPause() {
    subscription?.dispose()
  }

  override fun onAfterResume() {
    subscription = subscribeButtons(nextButtonObservable, cancelButtonObservable)
  }

  fun getDot1Data(): LiveData<String> {
    return dot1Data
  }
  fun getDot2Data(): LiveData<String> {
    return dot2Data
  }
  fun getParagraphData(): LiveData<String> {
    return paragraphData
  }

  // Fills the child's name into the paragraph and both dot point texts.
  private fun updateTexts(childName: String) {
    // postValue may be called from any thread; observers receive the value later on the main
    // thread.
    paragraphText.postValue(paragraphFormat.format(childName))
    dot1Text.postValue(dot1Format.format(childName))
    dot2Text.postValue(dot2Format.format(childName))
  }
}
