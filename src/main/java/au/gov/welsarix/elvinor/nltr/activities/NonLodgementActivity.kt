/*
 * Runs the non-lodgement flow. It builds an NLTRPresentationModel from the Session and the
 * optional task in its intent extras, binds that model to the layout, and starts its bridge on the
 * first resume. After that it reacts to posted events: each handler removes its sticky event, then
 * either forwards the payload to the model (mostly inside a main-dispatcher coroutine) or shows a
 * dialog or overlay itself. The model is assigned only when extras are present, so the lifecycle
 * and back handling check it with isInitialized while the event handlers use it directly. A fly-up
 * flag, computed once in onCreate, decides whether the one-time debt recovery message may appear.
 */
package au.gov.welsarix.elvinor.nltr.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.prefs.PreferenceStore
import app.shared.lib.features.nltr.BR
import app.shared.lib.features.nltr.R
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.common.ui.DialogButton
import app.mapping.HtmlFormatter
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.events.DataRetrievalEvent
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.core.events.OpenInBrowserEvent
import au.gov.welsarix.elvinor.nltr.events.BroadeningDebtMessageEvent
import au.gov.welsarix.elvinor.nltr.events.FinancialYearSelectedEvent
import au.gov.welsarix.elvinor.nltr.events.NltrAlertEvent
import au.gov.welsarix.elvinor.nltr.events.RetrieveNonlodgementIncomeEvent
import au.gov.welsarix.elvinor.nltr.events.RetrieveNonlodgementYearsEvent
import au.gov.welsarix.elvinor.nltr.events.ShowConfirmNeedNotLodgeWithAtoEvent
import au.gov.welsarix.elvinor.nltr.events.ShowDeclarationEvent
import au.gov.welsarix.elvinor.nltr.events.StateEvent
import au.gov.welsarix.elvinor.nltr.events.UpdateNonlodgementIncomeEvent
import au.gov.welsarix.elvinor.nltr.events.ValidateNonlodgementIncomeEvent
import au.gov.welsarix.elvinor.nltr.events.ValidationErrorEvent
import au.gov.welsarix.elvinor.nltr.presentationmodel.NLTRPresentationModel
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.tasks.events.TaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.tasks.NLTRTask
import au.gov.welsarix.elvinor.tasks.presentationmodel.TasksPresentationModel
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.widget.BottomSheetConfirmDialog
import au.gov.welsarix.widget.DhsDialog
import au.gov.welsarix.widget.markwon.showUrlConfirm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class NonLodgementActivity : CustomActivity() {

    /**
     * Makes initBridge run at most once per activity instance, on the first onResume after the
     * model exists; later resumes skip it.
     */
    private val initialResumeDone = AtomicBoolean(false)

    /**
     * Kept from the extras so the TaskEvent handler can reach its remote config; it stays null
     * when the intent carried no extras.
     */
    private var session: Session? = null

    // Set when the system date lies within the remotely configured fly-up period
    private var flyUpActive = false

    /**
     * Assigned only in onCreate, and only when the intent has extras.
     */
    lateinit var nltrPresentationModel: NLTRPresentationModel

    companion object Factory {
        /**
         * Writes the same keys that onCreate reads back. Without a task, the model later receives
         * a null financial year and a null task.
         */
        fun createIntent(context: Context, session : Session, task : NLTRTask?): Intent {
            val intent = Intent(context, NonLodgementActivity::class.java)
            intent.putExtra("session", session)
            if (task != null) {
                intent.putExtra("financialYear", task.finYearNumber.toString())
                intent.putExtra("nltrTask", task.toJsonString())
            }
            return intent
        }
    }

    /**
     * Reads both bounds from remote config and parses all three dates with one year-month-day
     * pattern. An unparsable value throws ParseException, which is logged and gives false.
     */
    private fun isWithinFlyUpPeriod(remoteConfig : RemoteConfig, systemDate : String) : Boolean {
        val startDateStr = remoteConfig.getString("fly.up.startdate", "")
        val endDateStr = remoteConfig.getString("fly.up.enddate", "")
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        try {
            val startDate : Date = dateFormat.parse(startDateStr) ?: return false
            val endDate : Date = dateFormat.parse(endDateStr) ?: return false
            // Slashes become dashes so a slash-separated system date fits the dash pattern; this
            // works only if its fields are already ordered year, month, day.
            val currentDate : Date = dateFormat.parse(systemDate.replace('/', '-')) ?: return false
            // Both bounds are exclusive, because before() is strict: a current date equal to the
            // start or the end date gives false.
            return (startDate.before(currentDate) && currentDate.before(endDate))
        } catch (e: ParseException) {
            Logger.tag("NonLodgementActivity").error(e,"Failed to parse date.")
            return false
        }
    }

    override fun onBackPressed() {
        // Once the model exists, it decides what back does within the flow; before that, the
        // default behaviour applies.
        if (::nltrPresentationModel.isInitialized)
            nltrPresentationModel.handleBack()
        else
            super.onBackPressed()
    }

    // ==============================================================================
    // Activity Lifecycle
    // ==============================================================================


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = this.intent.extras
        if (extras != null) {
            val session = extras.getParcelable<Session>("session")
                    ?: throw RuntimeException("Failed to find CRN in extras")
            this.session = session
            val financialYear= extras.getString("financialYear")
            val taskJson = extras.getString("nltrTask")

            // Computed once here and read later by the broadening debt message handler.
            flyUpActive = isWithinFlyUpPeriod(session.remoteConfig, session.systemDate)

            nltrPresentationModel = NLTRPresentationModel.create(this, session.remoteConfig)
            try {
                // The task JSON is deserialized and cast to NLTRTask. Malformed JSON lands in the
                // catch below, which leaves the model created but with setSession never called.
                nltrPresentationModel.setSession(session.customerId, session.gsk, session.baseUrl, session.systemDate, financialYear,
                        if (taskJson != null) DHSTask.fromJson(JSONObject(taskJson)) as NLTRTask else null)
            } catch (e: JSONException) {
                Logger.tag("NonLodgementActivity").error(e, "Failed to deserialize task.")
            }
        }

        // The layout is always set. The model variable is bound only if the model was created
        // above.
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_nltr)
        if (::nltrPresentationModel.isInitialized)
            binding.setVariable(BR.model, nltrPresentationModel)
        // Gives the binding a lifecycle owner, so LiveData used in the layout is observed and the
        // views update.
        binding.lifecycleOwner = this
    }


    override fun onResume() {
        super.onResume()
        // Because of short-circuit evaluation, the flag is flipped only when the model exists, so
        // a resume without a model does not use up the one-time start.
        if (::nltrPresentationModel.isInitialized && initialResumeDone.compareAndSet(false, true)) {
            nltrPresentationModel.initBridge()
        }
    }


    // ==============================================================================
    // Event handlers
    // ==============================================================================

    fun onEvent(stateEvent: StateEvent) {
        stateEvent.removeSticky()
        // A null after state ends the flow: a sticky FinishEvent(true) is posted and the model is
        // not updated.
        if (stateEvent.afterState == null) {
            FinishEvent(true).postSticky()
        } else {
            // The model call runs in a coroutine on the main dispatcher, not inside this handler
            // call.
            GlobalScope.launch(Dispatchers.Main) {
                nltrPresentationModel.onStateChanged(stateEvent.afterState, stateEvent.beforeState)
            }
        }
    }

    fun onEvent(event: DataRetrievalEvent) {
        event.removeSticky()
        GlobalScope.launch(Dispatchers.Main) {
            nltrPresentationModel.setLoadingFullScreen(event.isInProgress)
        }
    }

    fun onEvent(event: RetrieveNonlodgementYearsEvent) {
        event.removeSticky()
        GlobalScope.launch(Dispatchers.Main) {
            nltrPresentationModel.retrieveNonlodgementYears(event.url)
        }
    }

    fun onEvent(event: RetrieveNonlodgementIncomeEvent) {
        event.removeSticky()
        GlobalScope.launch(Dispatchers.Main) {
            nltrPresentationModel.retrieveNonlodgementIncome(event.url, event.json)
        }
    }

    fun onEvent(event: ValidateNonlodgementIncomeEvent) {
        event.removeSticky()
        GlobalScope.launch(Dispatchers.Main) {
            nltrPresentationModel.validateNonlodgementIncome(event.url, event.json)
        }
    }

    fun onEvent(event: UpdateNonlodgementIncomeEvent) {
        event.removeSticky()
        GlobalScope.launch(Dispatchers.Main) {
            nltrPresentationModel.updateNonlodgementIncome(event.url, event.json)
        }
    }

    fun onEvent(event: ValidationErrorEvent) {
        event.removeSticky()
        GlobalScope.launch(Dispatchers.Main) {
            nltrPresentationModel.onValidationError(event)
        }
    }

    fun onEvent(event: ShowConfirmNeedNotLodgeWithAtoEvent) {
        event.removeSticky()
        // The dialog cannot be cancelled, so the user must choose. Yes confirms through the model;
        // No shows the lodge-with-ATO overlay.
        DhsDialog.createDefault()
                .setTitleText("")
                .setMessageText(event.message)
                .setCancelable(false)
                .setButtons(
                        DialogButton(R.string.yes, DialogButton.confirmPositive()) { nltrPresentationModel.confirmNeedNotLodgeWithAto() },
                        DialogButton(R.string.no, DialogButton.cancelDismiss()) { nltrPresentationModel.choreographer.showOverlay(R.layout.nltr_lodge_with_ato, nltrPresentationModel, null) })
                .build(this)
    }

    fun onEvent(taskEvent: TaskEvent) {
        taskEvent.removeSticky()
        // Only removal events act. The task is marked actioned with the session's remote config,
        // and this is skipped when the session or its config is null.
        if (taskEvent.isRemove) {
            GlobalScope.launch(Dispatchers.Main) {
                session?.apply { remoteConfig?.let { TasksPresentationModel.getInstance().markActioned(it, taskEvent.task) } }
            }
        }
    }

    fun onEvent(event: ShowDeclarationEvent) {
        event.removeSticky()
        GlobalScope.launch(Dispatchers.Main) {
            nltrPresentationModel.choreographer.showOverlay(R.layout.nltr_declaration, nltrPresentationModel, null)
        }
    }

    fun onEvent(event: FinancialYearSelectedEvent) {
        event.removeSticky()
        // Unlike most handlers here, this one calls the model directly on the delivering thread,
        // without launching a coroutine.
        nltrPresentationModel.selectFinancialYear(event.financialYear)
    }

    fun onEvent(event: BroadeningDebtMessageEvent) {
        event.removeSticky()
        // The preference defaults to true, so the message is allowed until it has been shown once.
        val showMessage =
                PreferenceStore
                        .getInstance().getBoolean(
                                PreferencesEnum.SHOW_BROADENING_DEBT_RECOVERY_MESSAGE_NON_LODGEMENT,
                                true)
        // The message is shown once, and only during the fly-up period
        if (flyUpActive && showMessage) {
            GlobalScope.launch(Dispatchers.Main) {
                val spannedContent = HtmlFormatter.fromHtml(event.content)
                BottomSheetConfirmDialog.show(this@NonLodgementActivity, event.messagesLayout, spannedContent, event.title,
                        "", "Dismiss", null, null)
                // The flag is cleared right after the show call, so later events skip the message
                // even though flyUpActive is still true.
                PreferenceStore
                        .getInstance().setBoolean(
                                PreferencesEnum.SHOW_BROADENING_DEBT_RECOVERY_MESSAGE_NON_LODGEMENT,
                                false)
            }
        }
    }

    fun onEvent(event: NltrAlertEvent) {
        event.removeSticky()
        // The HTML flag picks a spanned message. On that path a null message is formatted as empty
        // text.
        if (event.isMessageIsHtml) {
            DhsDialog.createDefault()
                    .setTitleText(event.title)
                    .setMessageSpanned(HtmlFormatter.fromHtml(event.message ?: ""))
                    .build(this)
        } else
            DhsDialog.createDefault()
                    .setTitleText(event.title)
                    .setMessageText(event.message)
                    .build(this)
    }

    override fun onEvent(event: HistoryEvent) {
        // Launches flagged with "debugKey" discard history events
        if (intent?.extras?.getBoolean("debugKey") == true)
            event.removeSticky()
        else
            super.onEvent(event)
    }

    fun onEvent(event: OpenInBrowserEvent) {
        // Logs the requested URL before asking for confirmation.
        Logger.tag("NonLodgementActivity").debug("onEvent(OpenInBrowserEvent('${event.url}'))")
        event.removeSticky()
        // Asks the user to confirm, using the destination's confirmation text, before the URL is
        // opened.
        showUrlConfirm(event.destination.confirmationDialogText, event.url, this)
    }
}
