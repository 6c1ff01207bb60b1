/*
 * Runs a deductions flow, reading a Session and a customer-info JSON string from its launch intent
 * and building a DdnUserContext from them on first use. Event-bus events drive it: state events
 * record the current state and go either to the fragment on screen or to the presenter, and
 * in-progress events toggle a progress bar with a click barrier. The bar stays hidden until the
 * first READY state arrives. Current state, last state event, the initialising flag and bar
 * visibility are saved to the bundle and restored at the start of onCreate, while event
 * registration follows onStart and onStop.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope

import au.gov.welsarix.elvinor.expressplus.libs.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.LogoutEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.SNAEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.DataRetrievalEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.DdnSnaEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.DdnStateEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.DoneSelectedEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.FilterEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.HomeEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.JavaScriptInteractionEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.SendUserActionToJavaScriptEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.ValidationErrorEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.WaitingForStateChangeEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.WarningEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.DdnUserContext
import au.gov.welsarix.elvinor.expressplus.services.ddn.states.StateEnum
import au.gov.welsarix.centrelinkexpressplus.R

import app.ddn.DdnChoreography
import app.ddn.fragments.BaseDeductionsFragment
import app.deductions.DeductionAlerts
import analytics.AnalyticsHelper
import service.DeductionsService
import galsara.ActionListener
import galsara.DeductionsNavigationListener
import galsara.DoneSelectionListener

import bolts.Task

import kotlinx.coroutines.launch

/**
 * The DDN activity.
 * It has a progress bar and click-barrier that can be shown/hidden with updateProgressBar().
 */
class DeductionsMainActivity : BaseDdnActivity() {

  /**
   * Assigned in onCreate after setContentView and null before that, so every access uses safe
   * calls.
   */
  private var progressBar: View? = null
  private var clickBarrier: View? = null
  private var fragmentContainer: FragmentContainerView? = null

  // True until the first 'ready' state event is received; the progress bar is not shown meanwhile.
  private var stillInitialising = true

  /**
   * Latest state event received, kept across recreation through the saved-instance bundle.
   */
  private var lastStateChange: DdnStateEvent? = null

  /**
   * Must be set before ddnUserContext is first read (onStart at the latest), or lateinit access
   * throws.
   */
  lateinit var deductionsService: DeductionsService

  val presenter = DdnChoreography(this)

  /**
   * Built on the first get and cached; the private setter means only this class can replace it.
   */
  var stateHandler: DeductionsNavigationListener? = null
    get() {
      if (field == null) {
        field = DeductionsNavigationListener(this)
      }
      return field
    }
    private set

  /**
   * Null before onCreate finds the container or while the container holds no fragment.
   */
  val currentFragment: BaseDeductionsFragment?
    get() = fragmentContainer?.getFragment()

  /**
   * Changes only on state events whose new state is a JavaScript state; saved as its ordinal, with
   * -1 standing for null.
   */
  private var currentState: StateEnum? = null

  private val session: Session by lazy {
    // API 33 and above use the typed lookup; older releases cast the untyped result, so a wrong
    // type also yields null and then the exception.
    val extra = if (Build.VERSION.SDK_INT >= 33) {
      intent.getParcelableExtra("session", Session::class.java)
    } else {
      @Suppress("DEPRECATION")
      intent.getParcelableExtra<Parcelable>("session") as? Session
    }
    extra ?: throw RuntimeException("Activity must be launched using buildDeductionsActivityIntent()")
  }

  private val custInfoJson: String by lazy {
    intent.getStringExtra("custInfoJson")
      ?: throw RuntimeException("Activity must be launched using buildDeductionsActivityIntent()")
  }

  /**
   * Computed once per activity instance from this activity's private preferences: the very first
   * access writes firstUsage=false and yields 0, and every later launch yields 1.
   */
  private val usageCount: Int by lazy {
    val prefs = getPreferences(MODE_PRIVATE)
    if (prefs.getBoolean("firstUsage", true)) {
      val editor = prefs.edit()
      editor.putBoolean("firstUsage", false)
      editor.apply()
      0
    } else {
      1
    }
  }

  /**
   * First access also triggers the session and custInfoJson lazies, so a badly built intent fails
   * here.
   */
  val ddnUserContext: DdnUserContext by lazy {
    DdnUserContext(this@DeductionsMainActivity.deductionsService, session, custInfoJson, usageCount)
  }

  fun finishActivity() {
    finish()
  }

  /**
   * Skips the stillInitialising check in updateProgressBar, so the bar is hidden even during
   * start-up.
   */
  private fun forceHideProgressBar() {
    lifecycleScope.launch {
      progressBar?.visibility = View.GONE
      clickBarrier?.visibility = View.GONE
    }
  }

  /**
   * Handles a back-navigation event.
   */
  fun handleBackPressed() {
    val state = getCurrentState()
    // INITIAL and READY close the activity; any other state, including null, asks the user context
    // to step back.
    if (StateEnum.INITIAL == state || StateEnum.READY == state) {
      finish()
    } else {
      ddnUserContext.goBack()
    }
  }

  /**
   * Called to control the global progress bar on the activity, calls from various places with true/false.
   *
   * @param show Set to true if the progress bar should be displayed, false otherwise.
   */
  fun updateProgressBar(show: Boolean) {
    // do not display the progress bar until at least the first 'ready' state event is received
    if (stillInitialising) return

    // Posting to the UI-thread executor lets callers on any thread use this, and toggling the
    // barrier with the bar blocks taps whenever the bar shows.
    Task.call({
      if (show) {
        progressBar?.visibility = View.VISIBLE
        clickBarrier?.visibility = View.VISIBLE
      } else {
        progressBar?.visibility = View.GONE
        clickBarrier?.visibility = View.GONE
      }
      null
    }, Task.UI_THREAD_EXECUTOR)
  }

  private fun sendSnaEvent() {
    AnalyticsHelper.logSnaEvent("DeductionsMainActivity.sendSnaEvent")
    // Sticky, so subscribers that register after the post still receive it.
    SNAEvent(true).postSticky()
  }

  fun dispatchStateChange(stateChangeEvent: DdnStateEvent) {
    // Runs on the lifecycle scope, so the presenter sees the event after the current handler
    // returns, and not at all once the activity is destroyed.
    lifecycleScope.launch {
      presenter.handleUnhandledStateChange(stateChangeEvent)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Restored before super.onCreate so state is in place before anything else in the lifecycle
    // runs. For example, a saved currentState of 2 maps to StateEnum.values()[2].
    if (savedInstanceState != null) {
      DhsLogger.tag("DeductionsMainActivity").info("Restoring state from saved instance.")
      val stateId = savedInstanceState.getInt("currentState")
      currentState = if (stateId == -1) null else StateEnum.values()[stateId]
      lastStateChange = if (Build.VERSION.SDK_INT >= 33) {
        savedInstanceState.getParcelable("lastStateChange", DdnStateEvent::class.java)
      } else {
        @Suppress("DEPRECATION")
        savedInstanceState.getParcelable<Parcelable>("lastStateChange") as? DdnStateEvent
      }
      stillInitialising = savedInstanceState.getBoolean("stillInitialising")
      // Uses the restored stillInitialising flag, so nothing is shown if start-up had not reached
      // READY.
      updateProgressBar(savedInstanceState.getBoolean("progressBarVisible"))
    }

    super.onCreate(savedInstanceState)

    setContentView(R.layout.ddn_activity_main)

    progressBar = findViewById(R.id.progressBar)
    clickBarrier = findViewById(R.id.click_barrier)
    fragmentContainer = findViewById(R.id.ddn_fragment_container)
    // Consume clicks while the barrier is shown.
    clickBarrier?.setOnClickListener { }

    // Always enabled, so back presses never take the default path and always go through
    // handleBackPressed.
    onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        handleBackPressed()
      }
    })
  }

  @Suppress("unused")
  @Keep
  fun onEvent(event: DdnSnaEvent) {
    // Dismisses the dialog, hides the bar, then pops every back-stack entry synchronously one at a
    // time until the count reaches zero, and only then posts the SNA event.
    lifecycleScope.launch {
      presenter.dismissCurrentDialog()
      forceHideProgressBar()
      // Clear the back stack.
      val fragMgr = supportFragmentManager
      while (fragMgr.backStackEntryCount > 0) {
        fragMgr.popBackStackImmediate()
      }

      sendSnaEvent()
    }
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)

    // Restarts the user context only when restoration left no state or the INITIAL state; later
    // states are kept as restored.
    val currentState = getCurrentState()
    if (currentState == null || StateEnum.INITIAL == currentState) {
      ddnUserContext.initialise()
    }
  }

  override fun onResume() {
    super.onResume()
    // Called on every resume, not just the first.
    ddnUserContext.initRhino(this, this)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    // Ordinal encoding matches the values() lookup in onCreate, so reordering StateEnum breaks
    // restoring saved state.
    outState.putInt("currentState", currentState?.ordinal ?: -1)
    outState.putParcelable("lastStateChange", lastStateChange)
    outState.putBoolean("stillInitialising", stillInitialising)
    outState.putParcelable("session", session)
    outState.putBoolean("progressBarVisible", progressBar?.visibility == View.VISIBLE)

    currentFragment?.let {
      supportFragmentManager.putFragment(outState, "currentFragment", it)
    }
  }

  override fun onStart() {
    super.onStart()
    // Paired with onStop, so no events reach the context while the activity is stopped.
    ddnUserContext.registerForEvents()
  }

  override fun onStop() {
    super.onStop()
    ddnUserContext.unregisterForEvents()
  }

  @Suppress("UNUSED")
  @Keep
  override fun onEvent(event: LogoutEvent) {
    // Yes closes the activity; No posts the same LogoutEvent again through the event bus.
    val confirmEvent = ConfirmEvent(getString(R.string.signOut), getString(R.string.areYouSureYouWantToLogout), false, false, getString(R.string.ddn_btn_yes), { finishActivity() }, getString(R.string.ddn_btn_no)) {
      EventBusManager.getInstance().getEventBus().post(event)
    }
    confirmEvent.postSticky()
  }

  @Keep
  fun onEvent(event: WarningEvent) {
    // Single-button warning with an empty second label; dismissing it tells JavaScript
    // "didDismissWarning".
    ConfirmEvent("Warning", event.msg, false, false, event.btnText, { SendUserActionToJavaScriptEvent.send("didDismissWarning") }, "", null).postSticky()
  }

  @Keep
  @Suppress("unused")
  fun onEvent(event: HomeEvent) {
    // Yes closes the activity; No has no action.
    val confirmEvent = ConfirmEvent("Warning", getString(R.string.ddn_return_home_question), false, false, getString(R.string.ddn_btn_yes), { finishActivity() }, getString(R.string.ddn_btn_no), null)
    confirmEvent.postSticky()
  }

  @Keep
  fun onEvent(event: DataRetrievalEvent) {
    // Data retrieval, waiting and JavaScript interaction events all feed the same bar, so
    // whichever arrives last decides its visibility.
    updateProgressBar(event.isInProgress)
  }

  @Keep
  fun onEvent(event: WaitingForStateChangeEvent) {
    updateProgressBar(event.isWaiting)
  }

  @Keep
  fun onEvent(event: JavaScriptInteractionEvent) {
    val isInProgress = event.isStarting
    updateProgressBar(isInProgress)
  }

  /**
   * Handling of any StateChange notifications, this either dispatches off to the current fragment
   * or deals with the event asynchronously.
   * @param stateEvent the [DdnStateEvent] received.
   */
  @Keep
  fun onEvent(stateEvent: DdnStateEvent) {
    DhsLogger.tag("DeductionsMainActivity").info("onEvent DdnStateEvent: $stateEvent")

    // Order matters: the event is recorded first, READY ends start-up and hides the bar, and
    // leaving HELP only dismisses the dialog and returns early, so currentState is not updated and
    // no fragment sees that event.
    lastStateChange = stateEvent

    if (stillInitialising && stateEvent.newStateIs(StateEnum.READY)) {
      stillInitialising = false
      updateProgressBar(false)
    }

    if (stateEvent.oldStateWas(StateEnum.HELP)) {
      presenter.dismissCurrentDialog()
      return
    }

    if (stateEvent.isNewStateAJavaScriptState) {
      currentState = stateEvent.newState
    }

    // if there is a current fragment and the state that is passing out is a JavaScript state,
    // pass the event on to the fragment.
    val fragment = currentFragment
    // A fragment gets the event only when the outgoing state was a JavaScript state; otherwise, or
    // with no fragment, the presenter handles it asynchronously.
    if (fragment != null && stateEvent.isOldStateAJavaScriptState) {
      fragment.onStateEvent(stateEvent)
    } else {
      dispatchStateChange(stateEvent)
    }
  }

  /**
   * The handling of any validation errors that come in,
   * this function will ensure the validation error is passed on to the underlying fragment to either
   * handle or pass up for generalised handling.
   * @param errorEvent the [ValidationErrorEvent] with the errors that have been passed back.
   */
  @Keep fun onEvent(errorEvent: ValidationErrorEvent?) {
    // whatever happened, ensure we hide the progress bar now.
    updateProgressBar(false)

    val fragment = currentFragment
    // The presenter decides whether the fragment dealt with the error; a null event is passed
    // through as it is.
    if (presenter.handleValidationError(fragment, errorEvent)) {
      return
    }

    DhsLogger.tag("DeductionsMainActivity").info("Validation error not handled by current fragment.")
    DeductionAlerts.showValidationError(this, errorEvent)
  }

  @Keep fun onEvent(event: DoneSelectedEvent?) {
    DhsLogger.tag("DeductionsMainActivity").info("onEvent(DoneSelectedEvent) called.")
    val fragment = currentFragment
    // The type check is also true for a null fragment, so a missing fragment throws as well.
    if (fragment !is DoneSelectionListener) {
      throw RuntimeException("Current fragment is not a DoneListener.")
    }
    fragment.didSelectDone()
  }

  @Keep fun onEvent(event: FilterEvent?) {
    DhsLogger.tag("DeductionsMainActivity").info("onEvent(FilterEvent) called.")
    val fragment = currentFragment
    // Throws when there is no fragment or the fragment does not implement ActionListener.
    if (fragment !is ActionListener) {
      throw RuntimeException("Current fragment is not a FilterListener.")
    }
    fragment.onAction()
  }

  fun getCurrentState(): StateEnum? {
    return currentState
  }

  companion object {
    @JvmStatic
    fun newIntent(context: Context, session: Session, custInfoJson: String): Intent {
      return Intent(context, DeductionsMainActivity::class.java).apply {
        putExtra("session", session)
        putExtra("custInfoJson", custInfoJson)
      }
    }
  }
}
