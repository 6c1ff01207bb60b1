/*
 * Drives a receipt screen made of a web view, a message box and label, a list of labelled detail
 * items, and three buttons. getInitialObservables binds each part to a key. The "receiptSuccess"
 * value is forwarded to the web view, and the detail list is fed through a private MutableLiveData
 * that outside code sees only as read-only LiveData.
 */
package au.gov.welsarix.tortaren.viewobservables.common

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as DhsTextHolder
import app.core.common.ui.observable.WebViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.AbstractTortaRenViewObservable
import au.gov.welsarix.widget.models.TextMessageViewModel

class ReceiptViewObservable(private val context: Context,
                            tortaRenViewModel: TortaRenViewModel
) : AbstractTortaRenViewObservable(tortaRenViewModel) {

  /**
   * Because this is a var, it can be replaced after construction; the receiptSuccess observer
   * reads whichever instance it holds when a value arrives.
   */
  var receiptView = WebViewObservable(context)

  val messageBox = TextMessageViewModel()
  val messageText = DhsTextHolder()

  /**
   * Only this class holds the mutable reference. receiptDetailLiveData is the same object typed as
   * LiveData, so outside code can observe the list but cannot set it.
   */
  private val receiptDetailList: MutableLiveData<List<LabelTextItem>> = MutableLiveData()
  val receiptDetailLiveData: LiveData<List<LabelTextItem>> = receiptDetailList

  val finishButton = ActionHandler()

  val nextStepsButton = ActionHandler()

  val informationYouProvidedButton = ActionHandler()

  override fun getInitialObservables(): List<String> = listOf(
    viewObserve("receiptSuccess") { success: Boolean? -> success?.let { receiptView.setSuccessful(it) } },
    viewObserveLabeledTextListWithLiveData("receiptDetailList", receiptDetailList),
    viewObserveButtonDispatchAction("finishButton", finishButton),
    viewObserveButtonDispatchAction("nextStepsButton", nextStepsButton),
    viewObserveButtonDispatchAction("informationYouProvidedButton", informationYouProvidedButton),
    viewObserveMessageBox(context, "messageBox", messageBox),
    viewObserveDhsText("message", messageText)
  )
}
