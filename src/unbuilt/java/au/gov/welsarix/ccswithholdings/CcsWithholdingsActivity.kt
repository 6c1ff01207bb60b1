/*
 * Runs a screen flow whose logic lives in a bundled script executed by the module's engine.
 * onCreate starts the module, binds the global functions, loads the script, binds native
 * functions, callbacks and the view model, calls init, and binds the view model to the layout.
 * User input (back, navigation icons, dialog buttons) goes to the engine as dispatched actions or
 * method calls. Engine events come back through the onEvent handlers, which either swap the scene
 * view for a State or repost script events as common sticky app events. Every processAnnotations
 * result is kept so onDestroy can pass it to unObserve before stopping the module.
 */
package au.gov.welsarix.ccswithholdings

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.os.Parcelable
import android.support.transition.Scene
import android.support.transition.TransitionManager
import android.view.ViewGroup
import android.widget.FrameLayout

import au.gov.welsarix.ccswithholdings.events.ShowDeclarationEvent
import au.gov.welsarix.ccswithholdings.events.TransitionToViewEvent
import au.gov.welsarix.ccswithholdings.viewmodels.CcsWithholdingsViewModel
import au.gov.welsarix.ccswithholdings.views.DisclaimerView
import au.gov.welsarix.ccswithholdings.views.InitialisingView
import au.gov.welsarix.ccswithholdings.views.ReceiptView
import au.gov.welsarix.ccswithholdings.views.SummaryView
import au.gov.welsarix.ccswithholdings.views.UpdateReasonView
import au.gov.welsarix.ccswithholdings.views.UpdateWithholdingView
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
import au.gov.welsarix.jscore.events.JsAlertEvent
import au.gov.welsarix.jscore.events.JsConfirmEvent
import au.gov.welsarix.jscore.events.JsHistoryEvent
import au.gov.welsarix.jscore.events.JsLogoutEvent
import au.gov.welsarix.jscore.events.JsReturnHomeEvent
import au.gov.welsarix.jscore.events.JsUnrecoverableErrorEvent
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.jscore.processAnnotations
import au.gov.welsarix.widget.DeclarationDialog
import au.gov.welsarix.widget.NavigationPager

import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class CcsWithholdingsActivity : CustomActivity() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewDataBinding

    /**
     * Created with the activity, bound to the engine only after init runs, then set as the
     * layout's viewModel variable.
     */
    private val viewModel: CcsWithholdingsViewModel = CcsWithholdingsViewModel()
    /**
     * Accumulates the results of every processAnnotations call so that onDestroy can pass them all
     * to unObserve at once.
     */
    private val annotations = ArrayList<String>()

    companion object {
        // JvmStatic lets Java callers use CcsWithholdingsActivity.newIntent without going through
        // Companion.
        @JvmStatic
        fun newIntent(context: Context, crn: String, gsk: String, baseUrl: String, systemDate: Date): Intent {
            return buildIntent(context, crn, gsk, baseUrl, systemDate)
        }

        private fun buildIntent(context: Context, crn: String, gsk: String, baseUrl: String, systemDate: Date): Intent {
            val intent = Intent(context, CcsWithholdingsActivity::class.java)
            // Stored under the key "session", which onCreate reads back and casts to Session.
            intent.putExtra("session", buildSession(crn, gsk, baseUrl, systemDate))
            return intent
        }

        private fun buildSession(crn: String, gsk: String, baseUrl: String, systemDate: Date): Session {
            // The date is formatted in Sydney time, not device time. Sydney is ahead of UTC, so an
            // instant late in the UTC day can format as the next calendar day.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("Australia/Sydney")
            return Session(crn, gsk, baseUrl, sdf.format(systemDate))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_ccs_withholdings)

        // Intents not built by newIntent carry no extras and make creation fail here.
        val extras = intent.extras ?: throw RuntimeException("This activity must be created using the build() factory method.")
        // A missing or non-Session value makes the cast throw.
        val session = extras.getParcelable<Parcelable>("session") as Session

        CcsWithholdingsModule.start()

        val engine = CcsWithholdingsModule.engine()

        // The global functions are bound before the script is loaded; the other bindings follow
        // it.
        annotations += processAnnotations(engine, JSGlobalFunctions(engine))

        val scriptInput = assets.open("jssrc/dhs-ccs-withholdings.umd.js")

        val bufferedReader = BufferedReader(InputStreamReader(scriptInput, Charsets.UTF_8))

        // use closes the reader and the underlying asset stream even if readText throws.
        val script = bufferedReader.use {
            bufferedReader.readText()
        }

        // Loaded under PackageName, the same name used for every later callMethod, dispatchAction
        // and unObserve call.
        engine.loadScript(script, PackageName)

        annotations += processAnnotations(engine, JSDhsNativeFunctions(engine))
        annotations += processAnnotations(engine, JSCommonFunctions(PackageName, applicationContext, engine), PackageName)
        // The callbacks get the session as a map, not the Session object.
        annotations += processAnnotations(engine, CcsWithholdingsCallbacks(session.asMap(), engine))

        // init runs once the native bindings exist; the view model is bound only afterwards.
        engine.callMethod(PackageName, "init")

        annotations += processAnnotations(engine, viewModel)

        binding.setVariable(PropertyIds.viewModel, viewModel)

        CcsWithholdingsModule.eventBus().b(this)
    }

    override fun onDestroy() {
        // Teardown reverses setup: the bus call, unObserve of every collected result, clearing the
        // list, stopping the module, and only then super.
        CcsWithholdingsModule.eventBus().d(this)

        val engine = CcsWithholdingsModule.engine()
        engine.unObserve(PackageName, *annotations.toTypedArray())
        annotations.clear()

        CcsWithholdingsModule.stop()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // super is not called, so back never finishes the activity directly; the script decides
        // what didSelectBack does.
        CcsWithholdingsModule.engine().dispatchAction(PackageName, "didSelectBack")
    }

    fun onEvent(event: NavigationPager.NavigationItemClickEvent) {
        eventBus.h(event)

        val engine = CcsWithholdingsModule.engine()
        val icon = event.model.icon
        // Icons are matched against string resources. Back and cross share the didSelectBack path,
        // and an icon matching no branch is ignored.
        if (icon == getString(R.string.navBackIcon) ||
                icon == getString(R.string.dhs_widgets_cross_icon)) {
            onBackPressed()
        } else if (icon == getString(R.string.navCheckIcon)) {
            engine.dispatchAction(PackageName, "didSelectDone")
        } else if (icon == getString(R.string.navHomeIcon)) {
            // Return home and logout go through callMethod, not dispatchAction.
            engine.callMethod(PackageName, "didSelectReturnHome")
        } else if (icon == getString(R.string.helpOutlinedIcon)) {
            viewModel.didSelectHelp(this)
        } else if (icon == getString(R.string.navLogoutIcon)) {
            engine.callMethod(PackageName, "didSelectLogout")
        }
    }

    fun onEvent(event: TransitionToViewEvent) {
        val sceneRoot = findViewById<FrameLayout>(R.id.fl_scene_root)
        // If the scene root is absent, the transition request is dropped.
        if (sceneRoot != null) {
            // Each transition replaces the root's contents with a freshly built view for the
            // state, run in the UI coroutine context.
            launch(context = UI) {
                TransitionManager.go(Scene(sceneRoot, viewFor(event.state)), android.support.transition.b())
            }
        }
    }

    fun onEvent(event: ShowDeclarationEvent) {
        launch(context = UI) {
            // Accept and cancel each dispatch the action name carried by the event back to the
            // engine.
            DeclarationDialog.show(this@CcsWithholdingsActivity, event.html, {
                CcsWithholdingsModule.engine().dispatchAction(PackageName, event.acceptAction)
            }, {
                CcsWithholdingsModule.engine().dispatchAction(PackageName, event.cancelAction)
            })
        }
    }

    fun onEvent(event: JsAlertEvent) {
        eventBus.h(event)

        // The script alert is turned into a common sticky AlertEvent; OK runs the script's
        // listener only if one was supplied.
        AlertEvent(
            event.heading,
            event.message,
            event.isCancelable,
            event.okButtonText,
            false,
            object : OnClickListener {
                override fun onClick() {
                    event.onOkButtonClickListener?.run()
                }
            }
        ).postSticky()
    }

    fun onEvent(event: JsConfirmEvent) {
        eventBus.h(event)

        // Both buttons forward to the script's listeners, and a missing listener makes that button
        // a no-op.
        ConfirmEvent(
            event.heading,
            event.message,
            false,
            false,
            event.okButtonText,
            object : OnClickListener {
                override fun onClick() {
                    event.onOkButtonClickListener?.run()
                }
            },
            event.cancelButtonText,
            object : OnClickListener {
                override fun onClick() {
                    event.onCancelButtonClickListener?.run()
                }
            }
        ).postSticky()
    }

    fun onEvent(event: JsHistoryEvent) {
        eventBus.h(event)

        // The script's receipt fields are copied into a common Receipt and posted as history.
        val receipt = Receipt(event.receiptNo, event.title, event.outcome, event.timestamp)
        HistoryEvent(receipt).postSticky()
    }

    fun onEvent(event: JsLogoutEvent) {
        eventBus.h(event)

        // Logout and return home differ only in the number passed to FinishEvent.
        FinishEvent(true, 7, null).postSticky()
    }

    fun onEvent(event: JsReturnHomeEvent) {
        eventBus.h(event)

        FinishEvent(true, 0, null).postSticky()
    }

    fun onEvent(event: JsUnrecoverableErrorEvent) {
        eventBus.h(event)

        // Any unrecoverable script error is posted as a sticky SNAEvent.
        SNAEvent(true).postSticky()
    }

    override fun onEvent(event: HistoryEvent) {
        val intent = getIntent()
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                // With the debug extra set, history events are not passed to super and no task
                // engine refresh is posted.
                if (extras.getBoolean("debug")) {
                    eventBus.h(event)
                    return
                }
            }
        }
        super.onEvent(event)
        // Outside debug, every history event handled by super is followed by a sticky task engine
        // refresh.
        RefreshTaskEngineEvent().postSticky()
    }

    private fun viewFor(state: State): ViewGroup {
        // The when covers every State with no else, so adding a State value requires a new branch
        // here; each call builds a new view instance.
        val view: ViewGroup = when (state) {
            State.INITIALISING -> {
                InitialisingView(this)
            }
            State.SUMMARY -> {
                SummaryView(this)
            }
            State.UPDATE_WITHHOLDING -> {
                UpdateWithholdingView(this)
            }
            State.UPDATE_REASON -> {
                UpdateReasonView(this)
            }
            State.DISCLAIMER -> {
                DisclaimerView(this)
            }
            State.RECEIPT -> {
                ReceiptView(this)
            }
        }
        return view
    }
}
