/*
 * Holds the LiveData state for the current-claims summary and reacts to its two button streams.
 * The constructor reads remote config once to set the message visibility, text and stripe colour.
 * updateClaims keeps a private copy of the latest claims and switches which of make-a-claim and
 * show-history is visible. onResumed subscribes to the button clicks, with make-a-claim passing
 * that copy to the view model, and onPaused disposes those subscriptions.
 */
package au.gov.welsarix.elvinor.ccm.currentclaimssummary

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.mobile.shared.features.ccm.ClaimViewModel
import app.mobile.shared.features.ccm.R
import app.mobile.shared.logging.core.Logger
import au.gov.welsarix.elvinor.ccm.common.AbstractSummaryViewObservable
import au.gov.welsarix.elvinor.ccm.model.Claim
import au.gov.welsarix.widget.models.TextMessageViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import reactive.support.disposables.CompositeDisposable

class CurrentClaimsSummaryViewObservable(
    context: Context,
    viewModel: ClaimViewModel,
    private val makeAClaimBtnObservable: Observable<Any>,
    private val showHistoryBtnObservable: Observable<Any>
) : AbstractSummaryViewObservable(context, viewModel) {

  /**
   * Starts hidden, so the message box stays hidden until the value posted from config in init is
   * delivered.
   */
  private val messageVisibility = MutableLiveData<Int>(View.GONE)
  val messageVisibilityLive: LiveData<Int> = messageVisibility

  private val messageText = MutableLiveData("")
  val messageTextLive: LiveData<String> = messageText

  private val stripeColour = MutableLiveData(R.color.bt_info_color)
  val stripeColourLive: LiveData<Int> = stripeColour

  private val makeAClaimVisibility = MutableLiveData(View.GONE)
  val makeAClaimVisibilityLive: LiveData<Int> = makeAClaimVisibility

  private val showHistoryVisibility = MutableLiveData(View.GONE)
  val showHistoryVisibilityLive: LiveData<Int> = showHistoryVisibility

  /**
   * Null until the first resume; each resume builds a fresh container, because a disposed one
   * cannot be reused.
   */
  private var disposables: CompositeDisposable? = null
  /**
   * Snapshot of the last updateClaims call, sent on each make-a-claim click; empty before any
   * update.
   */
  private val claims: MutableList<Claim> = mutableListOf()

  init {
    with(viewModel.remoteConfig) {
      // WARNING maps to bt_warning_color and ERROR to bt_error_color; any other level falls back
      // to the info colour.
      val stripeColourRes = when (this.messageLevel) {
        TextMessageViewModel.BannerLevel.WARNING -> R.color.bt_warning_color
        TextMessageViewModel.BannerLevel.ERROR -> R.color.bt_error_color
        else -> R.color.bt_info_color
      }

      messageVisibility.postValue(if (this.hideMessage) View.GONE else View.VISIBLE)
      // Qualified because inside with() the bare name would refer to the config's messageText
      // rather than this LiveData.
      this@CurrentClaimsSummaryViewObservable.messageText.postValue(this.messageText)
      stripeColour.postValue(stripeColourRes)
    }
  }

  override fun getLogTag(): String = "CurrentClaimsSummaryVO"

  override fun getObservedProperties(): List<String> {
    // Only the show-history property receives these destructuring arguments; the claims property
    // is observed without them.
    val destructureArgs = createDestructureArgs()
    return listOf(
        observeProperty(
            ON_UPDATE_CLAIMS_LISTENER, ".currentClaims"),
        observeProperty(ON_SHOW_HISTORY_BUTTON_LISTENER, ".showHistoryButton", destructureArgs))
  }

  override fun onPaused() {
    // The null check covers a pause that arrives before any resume.
    disposables?.dispose()
  }

  override fun onResumed() {
    disposables = CompositeDisposable()

    // The claims list is read at click time, so each tap sends whatever the latest updateClaims
    // stored.
    disposables!!.add(makeAClaimBtnObservable.subscribe({ viewModel.setClaims(claims) }, MakeAClaimErrorHandler))
    disposables?.add(showHistoryBtnObservable.subscribe({ viewModel.showHistory() }, ShowHistoryErrorHandler))
  }

  fun updateClaims(claims: Collection<Claim>) {
    // With 3 claims, make-a-claim turns visible and show-history is hidden; with 0 the two are
    // swapped.
    updateVisibilities(claims.size)
    this.claims.clear()
    this.claims.addAll(claims)
  }

  private fun updateVisibilities(numClaims: Int) {
    if (numClaims > 0) {
      makeAClaimVisibility.postValue(View.VISIBLE)
      showHistoryVisibility.postValue(View.GONE)
    } else {
      makeAClaimVisibility.postValue(View.GONE)
      showHistoryVisibility.postValue(View.VISIBLE)
    }
  }

  /**
   * An error on a click stream is only logged, and in RxJava that error also ends the subscription
   * until the next resume.
   */
  object MakeAClaimErrorHandler: Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
      Logger.forTag("CurrentClaimsSummaryVO").error(throwable, "Failed to observe make a claim button")
    }
  }

  object ShowHistoryErrorHandler: Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
      Logger.forTag("CurrentClaimsSummaryVO").error(throwable, "Failed to observe show history button")
    }
  }

  companion object {
    private const val ON_UPDATE_CLAIMS_LISTENER = "onClaimsChanged"
    private const val ON_SHOW_HISTORY_BUTTON_LISTENER = "onShowHistoryButton"
  }
}
