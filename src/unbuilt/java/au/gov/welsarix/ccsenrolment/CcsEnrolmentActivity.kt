/*
 * Runs an enrolment flow whose logic lives in a JavaScript engine, and turns that engine's events
 * into Android scenes, dialogs and intents. onCreate reads the session and ids from the launch
 * intent and registers native callback objects with the engine. It then loads the bundled script
 * and calls its init. Every callback name collected along the way is unobserved in onDestroy.
 * Navigation clicks and back presses go to the script, and events raised by the script come back
 * as scene transitions, alert and confirm dialogs, history entries, finish events, phone calls and
 * emails, while the companion builds the launch intent.
 */
package au.gov.welsarix.ccsenrolment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.transition.Scene
import android.support.transition.TransitionManager
import android.support.transition.b
import android.support.v13.app.ActivityCompat
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import au.gov.welsarix.ccsenrolment.views.ChildSelectionView
import au.gov.welsarix.ccsenrolment.views.ConfirmSessionsView
import au.gov.welsarix.ccsenrolment.views.EnrolmentSummaryView
import au.gov.welsarix.ccsenrolment.views.InitialisingView
import au.gov.welsarix.ccsenrolment.views.ReasonView
import au.gov.welsarix.ccsenrolment.views.ReceiptView
import au.gov.welsarix.ccsenrolment.views.SummaryView
import au.gov.welsarix.ccsenrolment.events.CallPhoneNumberEvent
import au.gov.welsarix.ccsenrolment.events.SendEmailEvent
import au.gov.welsarix.ccsenrolment.events.ShowDeclarationEvent
import au.gov.welsarix.ccsenrolment.events.TransitionToViewEvent
import au.gov.welsarix.ccsenrolment.viewmodels.CcsEnrolmentViewModel
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.events.RefreshTaskEngineEvent
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.common.model.Receipt
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.events.JsAlertEvent
import au.gov.welsarix.jscore.events.JsConfirmEvent
import au.gov.welsarix.jscore.events.JsHistoryEvent
import au.gov.welsarix.jscore.events.JsLogoutEvent
import au.gov.welsarix.jscore.events.JsReturnHomeEvent
import au.gov.welsarix.jscore.events.JsUnrecoverableErrorEvent
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.widget.NavigationPager
import au.gov.welsarix.widget.HtmlDialog

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class CcsEnrolmentActivity : CustomActivity() {

  /**
   * phoneNumber and emailAddress keep the last contact target, so a dial retried after the
   * permission prompt still has its number; both are restored from and written to the saved
   * instance state.
   */
  private var phoneNumber: String? = null
  private var emailAddress: String? = null

  /**
   * Every name returned by processAnnotations is gathered here, so onDestroy can unobserve them
   * all under "dhs-ccs-enrolment" and then empty the list.
   */
  private val jsCallbackNames = ArrayList<String>()
  /**
   * One view model instance is both bound to the layout and registered with the engine as a
   * callback object.
   */
  private val viewModel = CcsEnrolmentViewModel()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    phoneNumber = savedInstanceState?.getString("phoneNumber")
    emailAddress = savedInstanceState?.getString("emailAddress")
    val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_ccs_enrolment)

    val intent = intent
    // Missing extras mean the activity was not started through the companion's intent methods, so
    // creation fails at once.
    val bundle = intent.extras
      ?: throw RuntimeException("This activity must be created using the build() factory method.")

    // The session extra is required; buildIntent always adds one, and !! throws if it is absent.
    val session = bundle.getParcelable<Session>("session")!!
    val childCrn = bundle.getString("childCrn", "")
    val serviceId = bundle.getString("serviceId", "")
    val enrolmentId = bundle.getString("enrolmentId", "")
    val sessionVars = HashMap(session.asMap())
    // Pass all three ids when they are all present, otherwise only the child CRN.
    if (!TextUtils.isEmpty(childCrn) && !TextUtils.isEmpty(serviceId) && !TextUtils.isEmpty(enrolmentId)) {
      // For example, childCrn "A" with an empty serviceId falls to the else branch and adds only
      // childCrn; an empty childCrn adds none of the three, even when the other two are set.
      sessionVars["childCrn"] = childCrn
      sessionVars["serviceId"] = serviceId
      sessionVars["enrolmentId"] = enrolmentId
    } else if (!TextUtils.isEmpty(childCrn)) {
      sessionVars["childCrn"] = childCrn
    }

    binding.setVariable(BR.viewModel, viewModel)

    // The component and the engine come from the same holder that onDestroy later releases.
    AppComponent.holder.component().inject(this)
    val engine = AppComponent.holder.engine()
    // Global functions are registered before the script loads. The native, common and enrolment
    // callbacks are registered after loading and before init. The view model is registered only
    // after init, and the enrolment callbacks receive the sessionVars built above.
    jsCallbackNames.addAll(JSSetup.processAnnotations(engine, JSGlobalFunctions(engine)))

    val scriptStream = assets.open("jssrc/dhs-ccs-enrolment.umd.js")
    // use closes the asset stream after the whole script has been read into one string.
    val scriptString = scriptStream.bufferedReader().use { it.readText() }

    engine.loadScript(scriptString, "dhs-ccs-enrolment")

    jsCallbackNames.addAll(JSSetup.processAnnotations(engine, JSDhsNativeFunctions(engine)))
    jsCallbackNames.addAll(JSSetup.processAnnotations(engine, JSCommonFunctions("dhs-ccs-enrolment", applicationContext, engine), "dhs-ccs-enrolment"))
    jsCallbackNames.addAll(JSSetup.processAnnotations(engine, CcsEnrolmentCallbacks(sessionVars, engine)))

    engine.callMethod("dhs-ccs-enrolment", "init")

    jsCallbackNames.addAll(JSSetup.processAnnotations(AppComponent.holder.engine(), viewModel))
  }

  /**
   * Only non-empty values are saved, so onCreate restores null for any value that was never set.
   */
  override fun onSaveInstanceState(outState: Bundle?) {
    super.onSaveInstanceState(outState)

    if (!TextUtils.isEmpty(phoneNumber) && outState != null) {
      outState.putString("phoneNumber", phoneNumber)
    }

    if (!TextUtils.isEmpty(emailAddress) && outState != null) {
      outState.putString("emailAddress", emailAddress)
    }
  }

  /**
   * Teardown reverses onCreate: unregister from the component, unobserve every collected callback
   * name, then release the holder before the superclass call.
   */
  override fun onDestroy() {
    AppComponent.holder.component().unregister(this)
    AppComponent.holder.engine().unObserve("dhs-ccs-enrolment", *jsCallbackNames.toTypedArray())
    jsCallbackNames.clear()
    AppComponent.holder.release()
    super.onDestroy()
  }

  /**
   * The default back behaviour is never called here; the press is dispatched to the script as the
   * "didSelectBack" action.
   */
  override fun onBackPressed() {
    AppComponent.holder.engine().dispatchAction("dhs-ccs-enrolment", "didSelectBack")
  }

  /**
   * Icons are matched as strings against resources. Back and cross both route through
   * onBackPressed. Back and done are dispatched as actions, while add course, return home and
   * logout are method calls. Help is handled by the view model, and an unmatched icon does
   * nothing.
   */
  fun onEvent(event: NavigationPager.NavigationItemClickEvent) {
    eventBus.h(event)

    val engine = AppComponent.holder.engine()
    val icon = event.model.icon

    if (icon == getString(R.string.navAddIcon)) {
      engine.callMethod("dhs-ccs-enrolment", "didSelectAddCourse")
    } else if (icon == getString(R.string.navBackIcon) || icon == getString(R.string.dhs_widgets_cross_icon)) {
      onBackPressed()
    } else if (icon == getString(R.string.navCheckIcon)) {
      engine.dispatchAction("dhs-ccs-enrolment", "didSelectDone")
    } else if (icon == getString(R.string.navHomeIcon)) {
      engine.callMethod("dhs-ccs-enrolment", "didSelectReturnHome")
    } else if (icon == getString(R.string.helpOutlinedIcon)) {
      viewModel.didSelectHelp(this)
    } else if (icon == getString(R.string.navLogoutIcon)) {
      engine.callMethod("dhs-ccs-enrolment", "didSelectLogout")
    }
  }

  fun onEvent(event: JsAlertEvent) {
    eventBus.h(event)

    // The script's alert becomes a sticky AlertEvent; its OK button runs the script's listener,
    // and a null listener makes it a no-op.
    AlertEvent(event.heading, event.message, event.isCancelable, event.okButtonText, false, object: OnClickListener {
      override fun onClick() {
        event.onOkButtonClickListener?.run()
      }
    }).postSticky()
  }

  fun onEvent(event: JsConfirmEvent) {
    eventBus.h(event)

    // Both confirm buttons forward to the script's listeners, each of which may be null.
    ConfirmEvent(event.heading, event.message, false, false, event.okButtonText, object: OnClickListener {
      override fun onClick() {
        event.onOkButtonClickListener?.run()
      }
    }, event.cancelButtonText, object: OnClickListener {
      override fun onClick() {
        event.onCancelButtonClickListener?.run()
      }
    }).postSticky()
  }

  fun onEvent(event: JsHistoryEvent) {
    eventBus.h(event)

    // The receipt is built only from fields the script supplied in the history event.
    val receipt = Receipt(event.receiptNo, event.title, event.outcome, event.timestamp)
    HistoryEvent(receipt).postSticky()
  }

  fun onEvent(event: JsLogoutEvent) {
    eventBus.h(event)

    // Logout and return home each post a sticky FinishEvent that differs only in its numeric
    // second argument.
    FinishEvent(true, 7, null).postSticky()
  }

  fun onEvent(event: JsReturnHomeEvent) {
    eventBus.h(event)

    FinishEvent(true, 8, null).postSticky()
  }

  fun onEvent(event: JsUnrecoverableErrorEvent) {
    eventBus.h(event)

    SNAEvent(true).postSticky()
  }

  override fun onEvent(event: HistoryEvent) {
    // With a true "debug" extra on the launch intent, the event goes only to eventBus.h; otherwise
    // the superclass handles it and a sticky RefreshTaskEngineEvent follows.
    if (intent != null && intent.extras != null && intent.extras.getBoolean("debug")) {
      eventBus.h(event)
    } else {
      super.onEvent(event)

      RefreshTaskEngineEvent().postSticky()
    }
  }

  fun onEvent(event: TransitionToViewEvent) {
    // Each transition swaps the content of fl_scene_root for a newly built view of the requested
    // state; if the layout has no such root, the event is ignored.
    val sceneRoot = findViewById<FrameLayout>(R.id.fl_scene_root)
    if (sceneRoot != null) {
      val scene = Scene(sceneRoot, createStateView(event.state))
      TransitionManager.go(scene, b())
    }
  }

  /**
   * Each state gets a fresh view built on this activity. Because this when is an expression with
   * no else branch, it must name every State value, so a new State needs a branch here.
   */
  private fun createStateView(state: State): ViewGroup {
    return when (state) {
      State.INITIALISING      -> InitialisingView(this)
      State.CHILD_SELECTION   -> ChildSelectionView(this)
      State.SUMMARY           -> SummaryView(this)
      State.ENROLMENT_SUMMARY -> EnrolmentSummaryView(this)
      State.CONFIRM_SESSIONS  -> ConfirmSessionsView(this)
      State.REASON            -> ReasonView(this)
      State.RECEIPT           -> ReceiptView(this)
    }
  }

  fun onEvent(event: CallPhoneNumberEvent) {
    // Spaces are stripped before the number goes into the tel: URI, so "12 34 56" is dialled as
    // "123456".
    phoneNumber = event.phoneNumber.replace(" ", "")
    dialPhoneNumber()
  }

  fun onEvent(event: SendEmailEvent) {
    emailAddress = event.emailAddress
    composeEmail()
  }

  fun onEvent(event: ShowDeclarationEvent) {
    // Accepting or cancelling the declaration dispatches the action name that the event supplied
    // back to the script.
    HtmlDialog.show(this, event.html, { AppComponent.holder.engine().dispatchAction("dhs-ccs-enrolment", event.acceptAction) }, { AppComponent.holder.engine().dispatchAction("dhs-ccs-enrolment", event.cancelAction) })
  }

  /**
   * Devices without telephony do nothing. On API 23 and later without CALL_PHONE, this asks for
   * permission and returns, and onRequestPermissionsResult calls it again on a grant using the
   * stored phoneNumber. Any exception is logged without the number.
   */
  private fun dialPhoneNumber() {
    if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
      try {
        // Check for permission to call phone if Android version is M(23) or beyond.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
          ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), CALL_PERMISSION_REQUEST_CODE)
        } else { // Permission granted or not needed on this version.
          val intent = Intent(Intent.ACTION_CALL)
          intent.data = Uri.parse("tel:" + phoneNumber)
          startActivity(intent)
        }
      } catch (e: Exception) {
        Log.e("CcsEnrolmentAct", "Failed to make phone call to number")
      }
    }
  }

  /**
   * Only CALL_PERMISSION_REQUEST_CODE is handled. An empty result array, as from a cancelled
   * request, counts as a denial and shows a toast.
   */
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    if (requestCode == CALL_PERMISSION_REQUEST_CODE) {
      if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        dialPhoneNumber()
      } else {
        Toast.makeText(this, resources.getString(R.string.cen_call_permission_denied), Toast.LENGTH_SHORT).show()
      }
    }
  }

  private fun composeEmail() {
    // Opens an app that handles mailto: links, with the stored address as the recipient.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailAddress))
    startActivity(intent)
  }

  companion object {

    /**
     * Identifies the CALL_PHONE request when onRequestPermissionsResult matches its result.
     */
    private const val CALL_PERMISSION_REQUEST_CODE = 100

    @JvmStatic
    fun createIntent(context: Context, crn: String, gsk: String, baseUrl: String, systemDate: Date, childCrn:String): Intent {
      return buildIntent(context, crn, gsk, baseUrl, systemDate, childCrn, null, null)
    }

    @JvmStatic
    fun createIntentWithIds(context: Context, crn: String, gsk: String, baseUrl: String, systemDate: Date, childCrn:String, serviceId:String, enrolmentId:String): Intent {
      return buildIntent(context, crn, gsk, baseUrl, systemDate, childCrn, serviceId, enrolmentId)
    }

    /**
     * Null or empty ids are left out of the extras; onCreate reads them back with an empty
     * default, so absent and empty ids behave the same.
     */
    private fun buildIntent(context: Context, crn: String, gsk: String, baseUrl: String, systemDate: Date, childCrn:String?, serviceId:String?, enrolmentId:String?): Intent {
      val intent = Intent(context, CcsEnrolmentActivity::class.java)
      intent.putExtra("session", buildSession(crn, gsk, baseUrl, systemDate))
      if (!TextUtils.isEmpty(childCrn)) {
        intent.putExtra("childCrn", childCrn)
      }
      if (!TextUtils.isEmpty(serviceId)) {
        intent.putExtra("serviceId", serviceId)
      }
      if (!TextUtils.isEmpty(enrolmentId)) {
        intent.putExtra("enrolmentId", enrolmentId)
      }
      return intent
    }

    private fun buildSession(crn: String, gsk: String, baseUrl: String, systemDate: Date): Session {
      // The date is formatted in Sydney time, so an instant at 23:30 UTC on 1 March becomes
      // "yyyy-MM-dd" for 2 March; Locale.ENGLISH keeps the digits ASCII.
      val df = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
      df.timeZone = TimeZone.getTimeZone("Australia/Sydney")

      return Session(crn, gsk, baseUrl, df.format(systemDate))
    }
  }
}
