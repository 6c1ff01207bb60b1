/*
 * Hosts the advances screens: it reads a Session from the launch intent, builds
 * AdvancesPresentationModel lazily from it and the injected AppUtils and AdvancesService, and
 * binds the model to the layout. From then on EventBus events drive the screen. The onEvent
 * handlers turn them into model calls, often passing an event's url and json with the session's
 * access token, or into a dialog, options sheet, alert or share sheet. Back presses go through two
 * callbacks whose enabled flags follow the fragment back stack and the current UIState. A layout
 * listener watches the root height so the navigation pager can be hidden while KeyboardUtils
 * reports the keyboard as not hidden.
 */
package au.gov.welsarix.elvinor.expressplus.services.advances.activities

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.core.view.drawToBitmap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import au.gov.welsarix.elvinor.expressplus.libs.common.events.AlertEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.BackPressedEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.FinishEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.OptionEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.SNAEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.model.Receipt
import au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.history.HistoryHelper
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.FragmentLookup
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.KeyboardUtils
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager
import au.gov.welsarix.elvinor.expressplus.libs.core.ServicesAusException
import au.gov.welsarix.elvinor.expressplus.libs.ipp.events.IppEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.BottomSheetConfirmDialog
import au.gov.welsarix.elvinor.expressplus.services.advances.events.AdjustRepaymentAmountStateRefreshEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.AdvanceIndexChangedEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.AdvanceOptionsEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.ApplySelectAdvanceTypeStateRefreshEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.DataLossWarningEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.DiscontinueAdvanceEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.GetRemoteConfigDataEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.IAcceptDiscontinueEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.IAcceptUpdateEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.MakePaymentAdvanceEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.MakePaymentAmountStateRefreshEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.MessageEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.ReceiptEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.RefreshEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.RetrieveAfterAdjustRepaymentsEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.ScreenshotEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.UIStateEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.UpdateAdvanceEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.UpdateRepaymentAdvanceEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.ValidateAdvanceEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.ValidateAffordabilityEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.ValidateCreditCardPaymentOptionEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.ValidateRepaymentEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.model.UIState
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvancesPresentationModel
import au.gov.welsarix.elvinor.expressplus.services.advances.rhino.AdvancesJS

import app.advances.service.AdvancesService
import app.databinding.AdvancesPresentationBinding
import fragments.OptionsViewWithTitleFragment

import analytics.AnalyticsHelper
import analytics.FileUriHelper

import au.gov.welsarix.centrelinkexpressplus.R

import bolts.Task

import de.greenrobot.event.EventBus

import javax.inject.Inject

import kotlinx.coroutines.launch

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.ScriptableObject

class AdvancesActivity: AdvancesActivityBase(){

    /**
     * Last root height seen by the layout listener; starting at 0 means the first layout with any
     * real height triggers a navigation refresh.
     */
    private var previousRootHeight = 0
    private lateinit var navigationPager: NavigationPager
    /**
     * Finishes the activity on back once the back stack is non-empty and a non-initial UIState is
     * shown; the back stack listener and the UIStateEvent handler set its two flags.
     */
    private val backStackCallback: BackStackCallback = BackStackCallback(this)

    /**
     * Enabled only while the fragment back stack is empty; the model gets the first chance to
     * consume back, and the activity finishes only when onBackPressed returns false.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!advancesPresentationModel.onBackPressed()) {
                finish()
            }
        }
    }

    /**
     * Resolved on first use: API 33+ uses the typed getParcelableExtra, while older versions read
     * an untyped Parcelable and safe-cast it; a missing extra, or one of another type, throws
     * ServicesAusException.
     */
    private val session: Session by lazy {
        val extra: Session? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("session", Session::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("session") as? Session
        }
        extra ?: throw ServicesAusException.create("Failed to find argument.")
    }

    /**
     * Built on first access, which happens in onCreate's binding step; appUtils and
     * advancesService must already be injected by then, or the lateinit reads throw.
     */
    private val advancesPresentationModel by lazy {
        AdvancesPresentationModel(this, session, appUtils, advancesService)
    }
    @Inject lateinit var appUtils: AppUtils
    @Inject lateinit var advancesService: AdvancesService

    companion object {
        /**
         * Calls AdvancesPresentationModel.reset before every launch, then stores the session under
         * the "session" key that the session property reads back; a null session gives an activity
         * that throws on its first session read.
         */
        fun createIntent(context: Context?, session: Session?): Intent {
            AdvancesPresentationModel.reset()
            SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).apply {
                timeZone = TimeZone.getTimeZone("Australia/Sydney")
            }
            return Intent(context, AdvancesActivity::class.java).apply {
                putExtra("session", session)
            }
        }
    }

    /**
     * Runs on each root height change: when KeyboardUtils reports the keyboard hidden, the model
     * reapplies its UI state; otherwise the pager is set to GONE directly.
     */
    private fun doRefreshNavigationBar(isKeyboardHidden: Boolean) {
        DhsLogger.tag("AdvancesActivity").debug("doRefreshNavigationBar: $isKeyboardHidden")
        if (isKeyboardHidden) advancesPresentationModel.reapplyUiState() else navigationPager.visibility = View.GONE
    }

    /**
     * Draws the whole content view into a bitmap, writes it as a quality-100 JPEG to
     * share/fileName under filesDir, replacing any existing file, and hands the file to shareFile.
     * An IOException is logged and becomes a sticky alert. The bitmap is recycled in finally
     * whether or not the write succeeded.
     */
    private fun doSaveScreenshot(fileName: String) {
        val activity = findViewById<View>(android.R.id.content)
        val screenshot = activity.drawToBitmap()
        try {
            val cachePath = File(filesDir, "share")
            val jpgFile = File(cachePath, fileName)
            if (jpgFile.exists()) {
                jpgFile.delete()
            }
            val fos = FileOutputStream(jpgFile)
            screenshot.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            shareFile(jpgFile)
        } catch (e: IOException) {
            DhsLogger.tag("AdvancesActivity").errorWithStack(e, "screenshot: ")
            AlertEvent(getString(R.string.Alert), getString(R.string.ServiceNotAvailable), false, getString(R.string.Ok), false, null).postSticky()
        } finally {
            screenshot.recycle()
        }
    }

    /**
     * Gets a URI for the file from FileUriHelper and sends it through a chooser; setting clipData
     * as well as EXTRA_STREAM lets FLAG_GRANT_READ_URI_PERMISSION reach the app picked in the
     * chooser. If no app can take it, a toast is shown instead.
     */
    private fun shareFile(jpgFile: File) {
        val uri: Uri? = FileUriHelper.getUriForFile(this, jpgFile)
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/jpg"
            putExtra(Intent.EXTRA_STREAM, uri)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            clipData = ClipData.newRawUri("", uri)
        }
        try {
            startActivity(Intent.createChooser(shareIntent, "Share..."))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Loads the fragment into container with the given entry and pop-exit animations, passing 0
     * for the other two; nothing happens while isDead is true.
     */
    private fun showFragment(fragment: Fragment, tag: String, entry: Int, popExit: Int, container: Int) {
        if (!isDead) FragmentLookup.getInstance().loadFragment(this, fragment, tag, entry, 0, 0, popExit, true, container, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().p(this)
        // Without an intent there is no session extra, so the activity finishes before the binding
        // reads the model.
        if(intent == null) {
            finish()
            return
        }
        // Assigning presentationModel is the first read of advancesPresentationModel, so the
        // session extra is resolved here and a bad extra throws here.
        val advancesBinding = DataBindingUtil.setContentView<AdvancesPresentationBinding>(this, R.layout.adv_activity_advances)
        advancesBinding.presentationModel = advancesPresentationModel
        advancesBinding.lifecycleOwner = this

        navigationPager = findViewById(R.id.navigationPager)
        advancesBinding.root.apply {
            // The root height changes when the soft keyboard is shown or hidden
            viewTreeObserver.addOnGlobalLayoutListener {
                height.also {
                    // Only a real change gets through, for example 2200 to 1400 when the keyboard
                    // opens; repeated layouts at the same height do nothing.
                    if(it != previousRootHeight) {
                        DhsLogger.tag("AdvancesActivity").debug("rootView currentHeight: $it previousRootHeight: $previousRootHeight")
                        previousRootHeight = it
                        doRefreshNavigationBar(KeyboardUtils.isKeyboardHidden(this))
                    }
                }
            }

        }

        // On every back stack change, a count above 0 sets backStackCallback's back-stack flag and
        // disables backPressedCallback; a count of 0 does the reverse, so the model handles back
        // again.
        supportFragmentManager.addOnBackStackChangedListener {
            (supportFragmentManager.backStackEntryCount > 0)
                .also {
                    backStackCallback.setHasBackStack(it)
                    backPressedCallback.isEnabled = !it
                }

        }
        // Order matters: the dispatcher asks the most recently added enabled callback first, so
        // backPressedCallback outranks backStackCallback. With a back stack of 1 while the state
        // is ADVInitialState, both are disabled and back falls through to earlier registered
        // handling.
        onBackPressedDispatcher.addCallback(backStackCallback)
        onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().v(this)
    }

    /**
     * onUiStateChanged is queued onto the main thread, and bolts captures any exception it throws
     * in the Task, which continueWith logs instead of crashing. The fragmentShown flag is updated
     * at once, before the queued call runs: null or ADVInitialState clears it, and any other state
     * sets it.
     */
    @Keep
    fun onEvent(stateEvent: UIStateEvent) {
        DhsLogger.tag("AdvancesActivity").debug("onEvent: ${stateEvent.state}")
        eventBus.c(stateEvent)
        Task.call({
            advancesPresentationModel.onUiStateChanged(stateEvent)
        }, Task.UI_THREAD_EXECUTOR).continueWith { task ->
            if (task.isFaulted || task.isCancelled) DhsLogger.tag("AdvancesActivity").errorWithStack(task.error, "Failed to update UIState")
            null
        }
        backStackCallback.setFragmentShown(stateEvent.state != null && stateEvent.state != UIState.ADVInitialState)
    }

    /**
     * Runs on every resume, including the first one after onCreate and each return from another
     * activity such as the share chooser.
     */
    override fun onResume() {
        super.onResume()
        advancesPresentationModel.initModels()
    }

    @Keep
    fun onEvent(event: AdvanceIndexChangedEvent) {
        eventBus.c(event)
        advancesPresentationModel.selectViewAdvanceItem(event.index)
    }

    @Keep
    fun onEvent(event: IAcceptDiscontinueEvent) {
        eventBus.c(event);
        advancesPresentationModel.confirmRemove()
    }

    @Keep
    fun onEvent(event: IAcceptUpdateEvent) {
        eventBus.c(event)
        advancesPresentationModel.confirmAdjustOrSubmit()
    }

    /**
     * Called directly rather than through a Task, using the access token the session holds at this
     * moment.
     */
    @Keep
    fun onEvent(event: DiscontinueAdvanceEvent) {
        eventBus.c(event)
        advancesPresentationModel.removeAdvance(event.url, event.json, session.accessToken)
    }

    /**
     * Task.call without an executor runs the callable immediately on the thread delivering the
     * event; its result and any exception stay in the unused returned Task.
     */
    @Keep
    fun onEvent(event: ValidateAffordabilityEvent) {
        eventBus.c(event)
        Task.call({
            advancesPresentationModel.validateAffordability(event.url, event.json, session.accessToken)
        })
    }

    @Keep
    fun onEvent(event: ValidateRepaymentEvent) {
        eventBus.c(event)
        Task.call({
            advancesPresentationModel.validateRepaymentAmount(event.url, event.json, session.accessToken)
        })
    }

    /**
     * Skipped when no adjust-repayment sub-model exists.
     */
    @Keep
    fun onEvent(event: AdjustRepaymentAmountStateRefreshEvent) {
        eventBus.c(event)
        Task.call({
            advancesPresentationModel.adjustRepaymentAmountPresentationModel?.refreshState()
        })
    }

    @Keep
    fun onEvent(event: ValidateAdvanceEvent) {
        eventBus.c(event)
        Task.call({
            advancesPresentationModel.validateAdvanceAmount(event.url, event.json, session.accessToken)
        })
    }

    /**
     * Posted through Task.UI_THREAD_EXECUTOR, so adjustRepayments runs on the main thread after
     * this handler returns.
     */
    @Keep
    fun onEvent(event: UpdateRepaymentAdvanceEvent) {
        eventBus.c(event)
        Task.call({
            advancesPresentationModel.adjustRepayments(event.url, event.json, session.accessToken)
        }, Task.UI_THREAD_EXECUTOR)
    }

    @Keep
    fun onEvent(event: ValidateCreditCardPaymentOptionEvent) {
        eventBus.c(event)
        Task.call({
            advancesPresentationModel.validateCredCardPaymentOption(event.url, event.json, session.accessToken)
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Shows a bottom sheet with the event's layout, content and title and a dismiss label;
     * event.positiveCallback is passed for both callback parameters.
     */
    @Keep
    fun onEvent(event: MessageEvent) {
        eventBus.c(event)
        Task.call({
            BottomSheetConfirmDialog.show(
                this,
                mainDispatcher,
                event.messagesLayout,
                event.contect,
                event.title,
                "",
                getString(R.string.dhs_dismiss),
                event.positiveCallback,
                event.positiveCallback)
        }, Task.UI_THREAD_EXECUTOR)
    }

    @Keep
    fun onEvent(event: UpdateAdvanceEvent) {
        eventBus.c(event)
        Task.call({
            advancesPresentationModel.submitAdvance(event.url, event.json, session.accessToken)
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Unlike the adjust-repayment refresh, this runs directly rather than inside Task.call; it is
     * skipped when the make-payment sub-model is null.
     */
    @Keep
    fun onEvent(event: MakePaymentAmountStateRefreshEvent) {
        eventBus.c(event)
        advancesPresentationModel.makeAPaymentAmountPresentationModel?.refreshState()
    }

    @Keep
    fun onEvent(event: MakePaymentAdvanceEvent) {
        eventBus.c(event)
        Task.call({
            advancesPresentationModel.makePayment(event.url, event.json, session.accessToken)
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Saves the receipt to history first, then shows an alert with the same title and outcome
     * through onEvent(AlertEvent).
     */
    @Keep
    fun onEvent(event: ReceiptEvent) {
        eventBus.c(event)
        HistoryHelper.saveReceipt(this, Receipt(event.number, event.title, event.outcome, event.date))
        onEvent(AlertEvent(event.title, event.outcome, false, getString(R.string.Ok), false, null))
    }

    /**
     * Routes a retry to the screen named in the event. SUMMARY reloads change sets, AFFORDABILITY
     * calls onRefreshError, and INSTALMENTS revalidates the first of two instalment amounts; the
     * listed others call refresh on their sub-model. A null sub-model or an unlisted screen makes
     * it a no-op.
     */
    @Keep
    fun onEvent(event: RefreshEvent) {
        eventBus.c(event)
        val model = advancesPresentationModel.applyPresentationModel
        when(event.screen) {
            RefreshEvent.RefreshScreen.SUMMARY -> advancesPresentationModel.loadChangeSetsInBackground()
            RefreshEvent.RefreshScreen.AFFORDABILITY -> model?.affordabilityPresentationModel?.onRefreshError()
            RefreshEvent.RefreshScreen.ADVANCE_AMOUNT -> model?.advanceAmountPresentationModel?.refresh()
            RefreshEvent.RefreshScreen.INSTALMENTS -> model?.instalmentsPresentationModel?.twoInstalmentsPresentationModel?.validateFirstAmount()
            RefreshEvent.RefreshScreen.NDIS -> model?.ndisPresentationModel?.refresh()
            RefreshEvent.RefreshScreen.ACTIVITIES -> model?.activitiesPresentationModel?.refresh()
            RefreshEvent.RefreshScreen.FUTURE_ACTIVITY -> model?.futureActivityPresentationModel?.refresh()
            else -> {}
        }
    }

    @Keep
    fun onEvent(event: DataLossWarningEvent) {
        eventBus.c(event)
        advancesPresentationModel.showDataLossWarning()
    }

    /**
     * BackPressedEvent is posted before anything else, so it goes out even when the option or its
     * title is null. The title is compared with the localized discontinue, make-a-payment and
     * adjust-repayment strings; any other title does nothing, so option titles must use those
     * exact strings.
     */
    @Keep
    fun onEvent(event: OptionEvent) {
        eventBus.c(event)
        BackPressedEvent().postSticky()
        val title = event.option?.titleText ?: return
        when (title) {
            getString(R.string.adv_Discontinue) -> advancesPresentationModel.selectRemove()
            getString(R.string.adv_MakeAPayment) -> advancesPresentationModel.selectMakePayment()
            getString(R.string.adv_AdjustRepayment) -> advancesPresentationModel.selectAdjustRepayment()
        }
    }

    /**
     * Launched in lifecycleScope, so the fragment transaction is tied to this activity's
     * lifecycle; the sheet slides in from the bottom into overlayFragmentHolder.
     */
    @Keep
    fun onEvent(event: AdvanceOptionsEvent) {
        DhsLogger.tag("AdvancesActivity").debug("onEvent AdvanceOptionsEvent: $event")
        eventBus.c(event)
        lifecycleScope.launch {
            val fragment = OptionsViewWithTitleFragment.newInstance(event.options, resources.getString(R.string.manage_advances))
            showFragment(fragment, OptionsViewWithTitleFragment.TAG, R.anim.bottom_slide_in, R.anim.bottom_slide_out, R.id.overlayFragmentHolder)
        }
    }

    /**
     * Removes the sticky event, copies every remote config entry into a Rhino NativeObject as a
     * READONLY property, and passes it to the script's didGetRemoteConfigData. An empty config
     * still sends an empty object; if advancesJsObject is not an AdvancesJS, nothing is sent.
     */
    @Keep
    fun onEvent(event: GetRemoteConfigDataEvent) {
        DhsLogger.tag("AdvancesActivity").debug("onEvent(GetRemoteConfigDataEvent)")
        event.removeSticky()

        advancesPresentationModel.advancesJsObject.also { advancesJs ->
            var result = NativeObject()
            session.remoteConfig.asMap().also {
                DhsLogger.tag("AdvancesActivity").debug("onEvent: Result: $it")
                it.forEach { entry ->
                    result.defineProperty(entry.key, entry.value, ScriptableObject.READONLY)
                }
            }
            DhsLogger.tag("AdvancesActivity").debug("onEvent: Result: $result")
            (advancesJs as? AdvancesJS)?.callAdvancesWithArgs("didGetRemoteConfigData", result)
        }
    }

    /**
     * There are three outcomes. A null paymentResponse logs an analytics event and posts
     * SNAEvent(true). An error response shows an alert with its errorMessage (empty if null) whose
     * OK posts FinishEvent(true). Otherwise paymentResult goes to onCreditCardProcessed. The elvis
     * branch runs only for null, because also returns the non-null response.
     */
    @Keep
    fun onEvent(event: IppEvent) {
        DhsLogger.tag("AdvancesActivity").debug("onEvent(IppEvent)")
        eventBus.c(event)

        event.paymentResponse?.also { data ->
            when (data.isError) {
                true -> AlertEvent("", data.errorMessage ?: "", false, getString(R.string.Ok), false,
                        OnClickListener { FinishEvent(true).postSticky() }).postSticky()
                false -> advancesPresentationModel.onCreditCardProcessed(data.paymentResult)
            }
        } ?: kotlin.run {
            AnalyticsHelper.logEvent("AdvancesActivity.onEvent(IppEvent)")
            SNAEvent(true).postSticky()
        }
    }

    @Keep
    fun onEvent(event: RetrieveAfterAdjustRepaymentsEvent) {
        eventBus.c(event)
        advancesPresentationModel.retrieveAdvanceDetails(event.url, session.accessToken)
    }

    @Keep
    fun onEvent(event: ApplySelectAdvanceTypeStateRefreshEvent) {
        eventBus.c(event)
        advancesPresentationModel.reapplyUiState()
    }

    @Keep
    fun onEvent(event: ScreenshotEvent) {
        eventBus.c(event)
        doSaveScreenshot(event.fileName)
    }

}
