/*
 * Base activity that turns bus events into screen actions: dialogs, progress, keyboard state,
 * fragment display, intents, and finishing with result codes. It registers on the shared EventBus
 * in onResume and unregisters in onPause, so its onEvent methods only receive events posted while
 * it is resumed. Most handlers first drop the event's sticky copy and do nothing once the activity
 * is finishing or destroyed. They then either act directly or hand the event to a reusable handler
 * posted on the main looper. The Js* events are translated into app events and re-posted sticky,
 * so the ConfirmEvent, AlertEvent, ProgressEvent and FinishEvent handlers do the actual work. A
 * database repository that arrives asynchronously after onCreate drives the inactivity
 * TimeoutChecker and the session id saved across state restoration. A global layout listener
 * infers keyboard visibility from the content height.
 */
package au.gov.welsarix.elvinor.core.base

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat

import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.common.events.BackPressedEvent
import au.gov.welsarix.elvinor.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.events.IntentEvent
import au.gov.welsarix.elvinor.common.events.KeyPressedEvent
import au.gov.welsarix.elvinor.common.events.KeyboardEvent
import au.gov.welsarix.elvinor.common.events.KeyboardHideShowEvent
import au.gov.welsarix.elvinor.common.events.LogoutEvent
import au.gov.welsarix.elvinor.common.events.OnFragmentDetachedEvent
import au.gov.welsarix.elvinor.common.events.ProgressEvent
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.common.events.SessionTimeoutEvent
import au.gov.welsarix.elvinor.common.events.ShowFragmentEvent
import au.gov.welsarix.elvinor.common.model.Receipt
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.permissions.PermissionsEnum
import au.gov.welsarix.jscore.events.JsSNAEvent
import au.gov.welsarix.jscore.events.JsTimeout
import au.gov.welsarix.scriptcommon.lib.events.JsBusyEvent
import au.gov.welsarix.scriptcommon.lib.events.JsConfirmEvent
import au.gov.welsarix.scriptcommon.lib.events.JsHistoryEvent
import au.gov.welsarix.scriptcommon.lib.events.JsLogoutEvent
import au.gov.welsarix.scriptcommon.lib.events.JsReturnHomeEvent
import au.gov.welsarix.scriptcommon.lib.events.JsUnrecoverableErrorEvent
import au.gov.welsarix.widget.DhsDialog
import au.gov.welsarix.widget.markwon.DhsMarkdown

import bolts.Task

import de.greenrobot.event.EventBus

import mobile.client.shared.core.activity.CoreActivity
import mobile.client.shared.core.progress.dialog.ProgressFragment
import mobile.client.shared.core.util.locale.LocaleUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import mobile.client.shared.core.util.common.DeviceConfig
import app.common.core.lib.base.events.EventBusHolder
import mobile.client.shared.core.util.common.FragmentLocator
import mobile.client.shared.core.util.common.RichTextParser
import mobile.client.shared.core.util.common.ScreenUtils
import app.core.common.design.res.IdResources
import app.core.common.design.res.NotificationIcons
import app.core.common.design.res.NotificationStrings
import mobile.client.shared.core.presentation.events.handlers.AlertEventHandler
import mobile.client.shared.core.presentation.events.handlers.BackPressedEventHandler
import mobile.client.shared.core.presentation.events.handlers.IntentEventHandler
import mobile.client.shared.core.presentation.events.handlers.KeyPressedEventHandler
import mobile.client.shared.core.presentation.events.handlers.KeyboardEventHandler
import mobile.client.shared.core.presentation.events.handlers.ProgressEventHandler
import mobile.client.shared.core.presentation.events.handlers.ShowFragmentEventHandler
import mobile.client.shared.core.presentation.events.handlers.SnaEventHandler
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepositoryProvider
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DhsDatabaseRepository
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.common.ui.DialogButton

import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import io.reactivex.functions.Consumer

/**
 * The activity is its own OnGlobalLayoutListener, so onResume and onPause add and remove this same
 * instance on the content view's observer.
 */
open class BaseActivity : CoreActivity(), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Taken from EventBusHolder at construction. Every register, unregister and sticky removal
     * here uses this bus, while onResume reads the sticky LogoutEvent from EventBus.getDefault()
     * instead.
     */
    @JvmField
    var eventBus: EventBus = EventBusHolder.getInstance().getEventBus()

    /**
     * Bound to the main looper, so handler runnables posted from onEvent run on the UI thread,
     * whatever thread delivered the event.
     */
    @JvmField
    var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * The main dispatcher the Hilt screens launch their UI work on; set by the activity component's inject.
     */
    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    /**
     * Null until the repository observable emits after onCreate; saving and restoring the session
     * id skip it while it is null.
     */
    var databaseRepository: DhsDatabaseRepository? = null
    private var databaseRepoDisposable: Disposable? = null
    /**
     * Rebuilt on each repository emission; onUserInteraction and onSaveInstanceState do nothing
     * with it until the first one.
     */
    private var timeoutChecker: TimeoutChecker? = null

    private var progressFragment: ProgressFragment? = null
    /**
     * Guards showProgressBar so a second call before hideProgressBar does not stack another
     * progress dialog.
     */
    private var isLoadingFragmentAlreadyShown: Boolean = false
    /**
     * Records whether the last finish came from a back press, set from FinishEvent.isBackPressed,
     * onBackPressed or setBackPressed.
     */
    private var backPressed: Boolean = false
    /**
     * Last seen content height. Starting at 0 means the first real layout always counts as a
     * change and reports keyboard state.
     */
    private var lastHeight: Int = 0

    /**
     * Reads classNameForTag during construction; the getter only uses javaClass, so its later
     * declaration does not matter.
     */
    private val TAG = classNameForTag

    /**
     * Each handler is built once per activity and reused for every event of its type, with
     * setEvent giving it the latest event before it is re-posted.
     */
    private val backPressedEventHandler = BackPressedEventHandler(this)
    private val alertEventHandler = AlertEventHandler(this)
    private val progressEventHandler = ProgressEventHandler(this)
    private val keyPressedEventHandler = KeyPressedEventHandler(this)
    private val keyboardEventHandler = KeyboardEventHandler(this)
    private val intentEventHandler = IntentEventHandler(this)
    private val showFragmentEventHandler = ShowFragmentEventHandler(this)
    private val snaEventHandler = SnaEventHandler(this)

    private val classNameForTag: String
        get() {
            // The prefix plus the simple class name is cut to 23 characters, Android's log tag
            // length limit. For example, a 25-character class name gives 29 characters, trimmed to
            // 23.
            var tag = "BA::" + javaClass.simpleName
            if (tag.length >= 23) {
                tag = tag.substring(0, 23)
            }
            return tag
        }

    private val contentView: View?
        get() = findViewById(android.R.id.content)

    private val screenHeight: Int
        get() = ScreenUtils.getInstance().getScreenHeight()

    /**
     * This runs before onCreate, so an override of isMultiLanguageSupported must not rely on state
     * set in onCreate. True wraps the context with the selected locale, false with the default
     * one.
     */
    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(if (isMultiLanguageSupported) LocaleUtils.wrapWithSelectedLocale(context) else LocaleUtils.wrapWithDefaultLocale(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.tag(TAG).debug("onCreate")
        // editOnCreateBundle lets a subclass replace or drop the saved state before the framework
        // restores from it.
        super.onCreate(editOnCreateBundle(savedInstanceState))

        // Each emission replaces both the repository and the timeout checker, and repo!! throws if
        // the observable emits null. The subscription lives until onDestroy disposes it.
        databaseRepoDisposable = DatabaseRepositoryProvider.getRepositoryObservable()
                .subscribe(object : Consumer<DhsDatabaseRepository?> {
                    override fun accept(repo: DhsDatabaseRepository?) {
                        databaseRepository = repo
                        timeoutChecker = TimeoutChecker(this@BaseActivity.javaClass.simpleName, repo!!, this@BaseActivity)
                    }
                })
    }

    /* Marks the window as secure when the app setting asks for it */
    private fun secureContent() {
        // FLAG_SECURE is applied only when the app setting is on and the device is at Honeycomb or
        // later. Passing the flag as both value and mask changes only that bit.
        if (AppUtils.getInstance().isSecureScreenEnabled() && DeviceConfig.getInstance().compareSdkInt(Build.VERSION_CODES.HONEYCOMB) >= 0) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onDestroy() {
        Logger.tag(TAG).debug("onDestroy")
        super.onDestroy()
        // Disposing stops later repository emissions from reaching this destroyed activity.
        databaseRepoDisposable?.dispose()
    }

    /**
     * @param savedInstanceState the saved instance state from onCreate.
     * @return the chosen Bundle.
     */
    open fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? {
        return savedInstanceState
    }

    open val isMultiLanguageSupported: Boolean
        get() = false

    /* This is the callbacks handler when request permission is called
     *
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        Logger.tag(TAG).debug("onRequestPermissionsResult('%1\$d', %2\$s, %3\$s)", requestCode, permissions.contentToString(), grantResults.contentToString())
        if (bypassPermissionEnumResultHandling()) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }
        // The request code doubles as an index into PermissionsEnum.values(). For example, code 2
        // goes to the third constant's onResult, while -1 or any code past the last constant falls
        // back to super.
        val enums = PermissionsEnum.values()
        if (requestCode < 0 || requestCode >= enums.size) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }
        enums[requestCode].onResult(this, permissions, grantResults)
    }

    /**
     * Should the onRequestPermissionsResult bypass the permissions enum result handling?
     *
     * @return false for normal permission handling, true to pass the result straight to the super class.
     */
    open fun bypassPermissionEnumResultHandling(): Boolean {
        return false
    }

    override fun onResume() {
        Logger.tag(TAG).debug("onResume")
        super.onResume()
        // Guarded because registering an already registered subscriber makes EventBus throw.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }

        // A sticky logout on the default bus takes priority: this activity logs out at once and
        // skips attaching the layout listener.
        val logoutEvent = EventBus.getDefault().getStickyEvent(LogoutEvent::class.java)
        if (logoutEvent != null) {
            onEvent(logoutEvent)
            return
        }

        val contentView = contentView
        if (contentView != null) {
            // Added on every resume and removed in onPause, so at most one registration of this
            // listener is live at a time.
            val viewTreeObserver = contentView.viewTreeObserver
            viewTreeObserver?.addOnGlobalLayoutListener(this)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The overlay holder is added only once; a layout that already has a view with this id
        // keeps it.
        if (findViewById<View>(IdResources.overlayFragmentHolder) == null) {
            Logger.tag(TAG).debug("onPostCreate: adding overlayFragmentHolder")

            val contentView = findViewById<ViewGroup>(android.R.id.content)
            if (contentView != null) {
                val root = FrameLayout(this)
                root.id = IdResources.overlayFragmentHolder
                root.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
                // Added last, it fills the content frame and sits above the frame's earlier
                // children.
                contentView.addView(root)
            }
        }
    }

    override fun onPause() {
        Logger.tag(TAG).debug("onPause")
        super.onPause()
        // After this, events posted while paused are not delivered to this activity at the time
        // they are posted.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }

        val contentView = contentView
        if (contentView != null) {
            val viewTreeObserver = contentView.viewTreeObserver
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

    /**
     * Whether finish() should also remove all the views from the decor view.
     *
     *
     * If desired, this can be overridden.
     */
    open fun removeViews(): Boolean {
        return false
    }

    override fun finish() {
        // Keyboard hiding and the optional clearing of the decor view are handed to the UI thread
        // executor, while super.finish() below runs straight away.
        Task.call<Any?>({
            hideKeyboard()
            if (removeViews()) {
                window.decorView.run {
                    if (this is ViewGroup) {
                        removeAllViews()
                    }
                }
            }
            null
        }, Task.UI_THREAD_EXECUTOR)
        super.finish()
    }

    fun onEvent(event: BackPressedEvent?) {
        Logger.tag(TAG).debug("received BackPressedEvent")
        // The sticky copy is dropped before the isDead check, so the event is consumed even by a
        // finishing activity.
        eventBus.removeStickyEvent(event)

        if (isDead) {
            return
        }

        backPressedEventHandler.setEvent(event)
        // Removing pending callbacks before posting leaves at most one queued run of this handler
        // on the main looper.
        handler.removeCallbacks(backPressedEventHandler)
        handler.post(backPressedEventHandler)
    }

    /**
     * @param event
     * Sends a ConfirmEvent built from the JsConfirmEvent
     */
    fun onEvent(event: JsConfirmEvent?) {
        Logger.tag(TAG).debug("received au.gov.welsarix.scriptcommon.lib.events.JsConfirmEvent")
        eventBus.removeStickyEvent(event)

        // Converted by the ConfirmEvent constructor; the dialog is built when a registered
        // BaseActivity receives that ConfirmEvent.
        ConfirmEvent(event).postSticky()
    }

    open fun onEvent(event: au.gov.welsarix.jscore.events.JsConfirmEvent) {
        Logger.tag(TAG).debug("received au.gov.welsarix.jscore.events.JsConfirmEvent")
        event.removeSticky()
        // The script's ok and cancel callbacks are wrapped in listeners, so the dialog buttons
        // call back into the JsConfirmEvent; heading and message pass through unchanged.
        ConfirmEvent(
                event.heading,
                event.message,
                false,
                false,
                event.okButtonText,
                JsConfirmOkListener(event),
                event.cancelButtonText,
                JsConfirmCancelListener(event)
        ).postSticky()
    }

    open fun onEvent(event: ConfirmEvent) {
        Logger.tag(TAG).debug("received ConfirmEvent")
        // The isDead check comes before the sticky removal, so a dying activity leaves the
        // ConfirmEvent sticky on the bus.
        if (isDead) {
            return
        }
        eventBus.removeStickyEvent(event)
        val dialog: DhsDialog.Builder = DhsDialog.createWithTitle()
        dialog.setTitleText(event.title)
        // isRichText selects RichTextParser; otherwise the message is rendered as markdown.
        if (event.isRichText) {
            dialog.setMessageSpanned(RichTextParser.parse(event.message))
        } else {
            dialog.setMessageSpanned(DhsMarkdown.toMarkdown(this, event.message))
        }
        // The positive button takes the primary style and the negative one the secondary style;
        // either listener may be null.
        dialog.setButtons(getButton(event.positiveButtonText, DialogButton.primaryStyle(), event.onPositiveButtonClickListener),
                getButton(event.negativeButtonText, DialogButton.secondaryStyle(), event.onNegativeButtonClickListener))
        dialog.build(this)
    }

    private fun getButton(buttonText: String, buttonStyle: Int, buttonClickListener: OnClickListener?): DialogButton {
        // With a null listener, clicking this button runs nothing here.
        return DialogButton(buttonText, buttonStyle) {
            if (buttonClickListener != null) {
                buttonClickListener.onClick()
            }
        }
    }

    fun onEvent(event: AlertEvent?) {
        Logger.tag(TAG).debug("received AlertEvent")
        if (isDead) {
            return
        }
        // As with ConfirmEvent, a dying activity returns before removing the sticky AlertEvent.
        eventBus.removeStickyEvent(event)
        alertEventHandler.setEvent(event)
        handler.removeCallbacks(alertEventHandler)
        handler.post(alertEventHandler)
    }

    open fun onEvent(event: ProgressEvent) {
        Logger.tag(TAG).debug("received ProgressEvent")
        eventBus.removeStickyEvent(event)

        if (isDead) {
            return
        }

        progressEventHandler.setEvent(event)
        handler.removeCallbacks(progressEventHandler)
        handler.post(progressEventHandler)
    }

    fun onEvent(event: KeyPressedEvent?) {
        Logger.tag(TAG).debug("received KeyPressedEvent")
        eventBus.removeStickyEvent(event)

        if (isDead) {
            return
        }

        keyPressedEventHandler.setEvent(event)
        handler.removeCallbacks(keyPressedEventHandler)
        handler.post(keyPressedEventHandler)
    }

    fun onEvent(event: KeyboardEvent?) {
        Logger.tag(TAG).debug("received KeyboardEvent")
        eventBus.removeStickyEvent(event)

        if (isDead) {
            return
        }

        keyboardEventHandler.setEvent(event)
        handler.removeCallbacks(keyboardEventHandler)
        handler.post(keyboardEventHandler)
    }

    fun onEvent(event: IntentEvent?) {
        Logger.tag(TAG).debug("received IntentEvent")
        eventBus.removeStickyEvent(event)

        if (isDead) {
            return
        }

        intentEventHandler.setEvent(event)
        handler.removeCallbacks(intentEventHandler)
        handler.post(intentEventHandler)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result code 6 is timeout
        if (resultCode == 6) {
            Logger.tag(TAG).debug("Found timeout, propagating.")
            SessionTimeoutEvent().postSticky()
        }
    }

    open fun onEvent(event: FinishEvent) {
        Logger.tag(TAG).debug("received FinishEvent isBackPressed: " + event.isBackPressed + " resultCode: " + event.resultCode)
        eventBus.removeStickyEvent(event)

        if (isDead) {
            return
        }

        hideKeyboard()

        // A null resultCode leaves any earlier result untouched. Otherwise, arguments, when
        // present, travel as extras in the result Intent.
        if (event.resultCode == null) {
            Logger.tag(TAG).debug("onEvent FinishEvent resultcode is null")
        } else if (event.arguments == null) {
            // result code 7 is log out, 6 is timeout
            setResult(event.resultCode!!)
        } else {
            setResult(event.resultCode!!, Intent().putExtras(event.arguments!!))
        }

        this.backPressed = event.isBackPressed
        finish()
    }

    open fun onEvent(event: KeyboardHideShowEvent) {
        Logger.tag(TAG).debug("onEvent: received KeyboardHideShowEvent: keyboardVisible: " + event.isKeyboardVisible)
        // Only logs and clears the sticky copy; any reaction to keyboard changes comes from an
        // override.
        eventBus.removeStickyEvent(event)
    }

    fun onEvent(event: ShowFragmentEvent) {
        Logger.tag(TAG).debug(String.format("Received %s", event.javaClass.name))
        eventBus.removeStickyEvent(event)

        if (isDead) {
            return
        }

        showFragmentEventHandler.setEvent(event)
        handler.removeCallbacks(showFragmentEventHandler)
        handler.post(showFragmentEventHandler)
    }

    /**
     * Finishes this activity with the timeout result code.
     */
    fun onEvent(event: JsTimeout?) {
        Logger.tag(TAG).debug("received JsTimeoutevent")

        if (isDead) {
            return
        }

        // This calls the FinishEvent handler directly rather than posting, so finish() is called
        // before this method returns. The JsTimeout itself is not removed from the bus.
        onEvent(FinishEvent(true, 6, null))
    }

    /**
     * If the current fragment listens to events but has no handler for this one, back is pressed instead.
     */
    open fun onEvent(event: SNAEvent) {
        Logger.tag(TAG).debug("received SNAEvent")

        eventBus.removeStickyEvent(event)
        if (isDead) {
            return
        }

        // There are three outcomes. If the current fragment is registered on the bus and has a
        // public onEvent for this exact event class, the event is left to it. If it is registered
        // without one, a back press is simulated directly. Otherwise the SNA handler is posted.
        val fragment = FragmentLocator.getInstance().findCurrentFragment(this)
        if (eventBus.isRegistered(fragment)) {
            if (canHandleEvent(fragment, event)) {
                return
            } else {
                Logger.tag(TAG).debug("Found that fragment listens to events. So just pressing back.")

                this.onEvent(BackPressedEvent())
                return
            }
        }

        snaEventHandler.setEvent(event)
        handler.removeCallbacks(snaEventHandler)
        handler.post(snaEventHandler)

    }

    open fun onEvent(event: SessionTimeoutEvent?){
        Logger.tag(TAG).debug("received SessionTimeoutEvent")

        if (isDead) {
            return
        }

        // Same direct finish with 6 as JsTimeout.
        onEvent(FinishEvent(true, 6, null))
    }

    open fun onEvent(event: LogoutEvent) {
        // This posts rather than finishing directly and leaves the LogoutEvent in place. When it
        // came from the default bus's sticky store in onResume, it stays there, so each
        // BaseActivity resuming later takes the same path.
        FinishEvent(true, 7, null).postSticky()
    }

    /**
     * @param event
     * Finishes with the log out result code.
     */
    fun onEvent(event: au.gov.welsarix.jscore.events.JsLogoutEvent) {
        Logger.tag(TAG).debug("received JsLogoutEvent")

        event.removeSticky()
        // Code 7 matches the logout code used by LogoutEvent and the scriptcommon JsLogoutEvent
        // handler.
        FinishEvent(true, 7, null).postSticky()
    }


    /**
     * @param event
     * Finishes with result code 8.
     */
    open fun onEvent(event: au.gov.welsarix.jscore.events.JsReturnHomeEvent) {
        Logger.tag(TAG).debug("received JsReturnHomeEvent")
        event.removeSticky()

        // This jscore variant finishes with 8, while the scriptcommon JsReturnHomeEvent below
        // finishes with 0.
        FinishEvent(true, 8, null).postSticky()
    }

    /**
     * @param event
     * Sends SNAEvent
     */
    fun onEvent(event: au.gov.welsarix.jscore.events.JsUnrecoverableErrorEvent) {
        event.removeSticky()
        AppLog.log("BaseActivity.onEvent(au.gov.welsarix.jscore.events.JsUnrecoverableErrorEvent)")
        // SNAEvent(true) goes back through the bus, so the fragment check in onEvent(SNAEvent)
        // decides how it is handled.
        SNAEvent(true).postSticky()
    }

    /**
     * Open for subclasses; the base value is an empty string, not null.
     */
    open val userId: String?
        get() = ""

    open fun onEvent(event: JsBusyEvent) {
        Logger.tag(TAG).debug("received JsBusyEvent(" + (if (event.isBusy) "true" else "false") + ")")
        eventBus.removeStickyEvent(event)

        if (isDead) {
            return
        }

        // The busy flag and the loading message become a sticky ProgressEvent, which
        // onEvent(ProgressEvent) passes to the progress handler.
        val busyEvent = ProgressEvent(event.isBusy, getString(NotificationStrings.loadingMessage))
        busyEvent.postSticky()
    }


    /**
     * @param event
     * Logs the OnFragmentDetachedEvent
     */
    open fun onEvent(event: OnFragmentDetachedEvent) {
        Logger.tag(TAG).debug("onEvent: OnFragmentDetachedEvent: " + event!!)
        eventBus.removeStickyEvent(event)
    }


    /**
     * @param event
     * Sends an AlertEvent built from the JsAlertEvent
     */
    fun onEvent(event: au.gov.welsarix.scriptcommon.lib.events.JsAlertEvent?) {
        Logger.tag(TAG).debug("received JsAlertEvent")
        eventBus.removeStickyEvent(event)

        if (isDead) {
            return
        }

        // The AlertEvent constructor converts the script alert, and the alert is then shown
        // through alertEventHandler.
        AlertEvent(event).postSticky()
    }


    /**
     * @param event
     * Shows an error dialog for the JsSNAEvent
     */
    fun onEvent(event: JsSNAEvent) {
        Logger.tag(TAG).debug("received JsAlertEvent")
        eventBus.removeStickyEvent(event)

        if (isDead) {
            return
        }

        // Confirm-style dialog. An error-style button is added only when the event carries an ok
        // listener, with its text falling back to OK.
        val dialogBuilder = DhsDialog.createConfirm()
        dialogBuilder.setTitleText(event.heading)
        dialogBuilder.setMessageText(event.message)

        if (event.onOkButtonClickListener != null) {
            dialogBuilder.setButtons(DialogButton(event.okButtonText ?: "OK", DialogButton.errorStyle()) { event?.onOkButtonClickListener?.run() })
        }

        dialogBuilder.build(this)
    }

    /**
     * @param event
     * Shows a dialog styled by the event type
     */
    open fun onEvent(event: au.gov.welsarix.jscore.events.JsAlertEvent) {
        event.removeSticky()

        var dialogBuilder = DhsDialog.createWithTitle()
        var buttonStyle = DialogButton.primaryStyle()

        // Unknown or null types keep the title builder and primary style, the same as WARNING. For
        // example, "ERROR" gives the confirm builder with the error button style.
        when (event.type) {
            "SUCCESS" -> {
                dialogBuilder = DhsDialog.createChoice()
                buttonStyle = DialogButton.successStyle()
            }
            "INFORMATION" -> {
                dialogBuilder = DhsDialog.createAlert()
                buttonStyle = DialogButton.informationStyle()
            }
            "ERROR" -> {
                dialogBuilder = DhsDialog.createConfirm()
                buttonStyle = DialogButton.errorStyle()
            }
            "WARNING" -> {
                dialogBuilder = DhsDialog.createWithTitle()
                buttonStyle = DialogButton.primaryStyle()
            }
        }
        dialogBuilder.setTitleText(event.heading)
        // A null message becomes an empty markdown body.
        dialogBuilder.setMessageSpanned(DhsMarkdown.toMarkdown(this, event.message ?: ""))

        // Without an ok listener, no button is set on the dialog.
        if (event.onOkButtonClickListener != null) {
            dialogBuilder.setButtons(DialogButton(event.okButtonText ?: "OK", buttonStyle) { event?.onOkButtonClickListener?.run() })
        }

        dialogBuilder.build(this)

    }

    /**
     * @param event
     * Received JsHistoryEvent, posts a HistoryEvent with its receipt
     */
    fun onEvent(event: au.gov.welsarix.jscore.events.JsHistoryEvent) {
        event.removeSticky()

        // Copies the receipt fields one to one into a Receipt and posts it as a sticky
        // HistoryEvent, the same as the scriptcommon JsHistoryEvent handler below.
        val receipt = Receipt(
                event.receiptNo,
                event.title,
                event.outcome,
                event.timestamp
        )

        HistoryEvent(receipt).postSticky()
    }

    fun onEvent(event: JsReturnHomeEvent?) {
        Logger.tag(TAG).debug("received JsReturnHomeEvent")

        eventBus.removeStickyEvent(event)

        // Finishes with code 0 and the back-press flag set.
        FinishEvent(true, 0, null).postSticky()
    }

    fun onEvent(event: JsLogoutEvent?) {
        Logger.tag(TAG).debug("received JsLogoutEvent")

        eventBus.removeStickyEvent(event)

        FinishEvent(true, 7, null).postSticky()
    }

    /**
     * @param event
     * Received JsHistoryEvent
     */
    fun onEvent(event: JsHistoryEvent) {
        Logger.tag(TAG).debug("received JsHistoryEvent")

        eventBus.removeStickyEvent(event)

        val receipt = Receipt(
                event.receiptNo,
                event.title,
                event.outcome,
                event.timestamp
        )

        HistoryEvent(receipt).postSticky()
    }

    fun onEvent(event: JsUnrecoverableErrorEvent?) {
        Logger.tag(TAG).debug("received JsUnrecoverableErrorEvent")
        eventBus.removeStickyEvent(event)

        AppLog.log("BaseActivity.onEvent(au.gov.welsarix.scriptcommon.lib.events.JsUnrecoverableErrorEvent)")
        // Same outcome as the jscore JsUnrecoverableErrorEvent handler: a sticky SNAEvent(true).
        SNAEvent(true).postSticky()
    }

    override fun onUserInteraction() {
        // Every touch or key interaction refreshes the checker's last-activity time, once the
        // repository has arrived.
        if (timeoutChecker != null) timeoutChecker!!.updateLastActivity()
    }

    override fun onBackPressed() {
        if (isDead) {
            return
        }
        super.onBackPressed()
        backPressed = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (timeoutChecker != null) {
            // saveLastActivity runs whenever instance state is saved, provided the checker exists.
            timeoutChecker!!.saveLastActivity()
        }

        val sessionId = if (databaseRepository != null) databaseRepository!!.getCurrentSessionId() else null
        // Only positive ids are saved. For example, 42 is written under userSessionId, while null,
        // 0 or negative values are skipped.
        if (sessionId != null && sessionId > 0) {
            outState.putLong(USER_SESSION_ID_KEY, sessionId)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restore UI state from the savedInstanceState.
        // This bundle has also been passed to onCreate.
        val sessionId = savedInstanceState.getLong(USER_SESSION_ID_KEY, 0)
        // getLong returns 0 when the key is absent, so nothing is restored then. If the repository
        // has not arrived yet, the id is dropped.
        if (sessionId > 0) {
            databaseRepository?.setCurrentSessionId(sessionId)
        }
    }

    override fun onCreateThumbnail(outBitmap: Bitmap, canvas: Canvas): Boolean {
        Logger.tag(TAG).debug("onCreateThumbnail")
        // Draw the thumbnail background
        val background: Drawable? = ResourcesCompat.getDrawable(resources, NotificationIcons.thumbnailBackground, theme)
        if (background != null) {
            // The background is stretched over the whole canvas, and returning true tells the
            // framework a thumbnail was drawn.
            background.setBounds(0, 0, canvas.width, canvas.height)
            background.draw(canvas)
        }
        return true
    }

    override fun onGlobalLayout() {
        val content = contentView
        if (content != null) {
            val currentHeight = content.height
            Logger.tag(TAG).debug(String.format("onGlobalLayout: CurrentHeight: %1\$s, LastHeight: %2\$s", currentHeight, lastHeight))
            // Layout passes that leave the height unchanged send nothing, so each keyboard event
            // follows a real height change.
            if (currentHeight == lastHeight) {
                return
            }
            lastHeight = currentHeight
            // A content height far below the screen height means the keyboard is shown
            val keyboardHidden = screenHeight - currentHeight <= KEYBOARD_HEIGHT
            Logger.tag(TAG).debug("onGlobalLayout: keyboardHidden: $keyboardHidden")
            if (keyboardHidden) {
                KeyboardHideShowEvent.sendKeyboardHiddenEvent()
            } else {
                KeyboardHideShowEvent.sendKeyboardShownEvent()
            }
        }
    }

    fun hideKeyboard() {
        val focusedView = currentFocus

        // Hiding happens only when an EditText has focus; any other focused view, or none, leaves
        // the keyboard alone.
        if (focusedView is EditText) {
            ScreenUtils.getInstance().hideKeyboard(this, focusedView)
        }
    }

    @TargetApi(19)
    fun hideNavigationBar() {
        val config = DeviceConfig.getInstance()
        val decorView = window.decorView
        // Hide the status and navigation bars.
        var uiOptions = 0

        // The layout, fullscreen and hide-navigation flags start at API 16, and LAYOUT_STABLE is
        // also added from 16. IMMERSIVE_STICKY from 19 makes the bars reappear only briefly after
        // a swipe. Below 16, uiOptions stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }

        if (config.compareSdkInt(Build.VERSION_CODES.JELLY_BEAN) >= 0) {
            uiOptions = uiOptions or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        if (config.compareSdkInt(Build.VERSION_CODES.KITKAT) >= 0) {
            uiOptions = uiOptions or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }

        // Replaces any previously set visibility flags rather than adding to them.
        decorView.systemUiVisibility = uiOptions
    }

    fun setBackPressed(backPressed: Boolean) {
        this.backPressed = backPressed
    }

    open fun showProgressBar(message: String?) {
        Logger.tag(TAG).debug("Showing progress..")
        if (isLoadingFragmentAlreadyShown) {
            return
        }
        isLoadingFragmentAlreadyShown = true
        // A keyboard failure is logged and does not stop the dialog from being shown.
        try {
            hideKeyboard()
        } catch (iae: Exception) {
            Logger.tag(TAG).info("Failed to hide keyboard.")
        }

        progressFragment = ProgressFragment.newInstance(message)
        // Not cancelable, so back or an outside touch cannot dismiss it; it stays until
        // hideProgressBar.
        progressFragment?.isCancelable = false

        try {
            // show can throw, for example after instance state has been saved. The error is
            // logged, and the shown flag stays set until hideProgressBar.
            progressFragment?.show(supportFragmentManager, ProgressFragment.FRAGMENT_TAG)
        } catch (e: Exception) {
            Logger.tag(TAG).error("Failed to show processing fragment.")
        }
    }

    open fun hideProgressBar() {
        Logger.tag(TAG).debug("Hiding progress..")
        // The flag is cleared first, so a later showProgressBar proceeds even if dismissing fails.
        isLoadingFragmentAlreadyShown = false
        try {
            if (progressFragment != null) {
                // Dismisses the dialog and also removes the fragment with commitAllowingStateLoss,
                // which does not throw after state has been saved.
                progressFragment!!.dismiss()
                supportFragmentManager.beginTransaction()
                        .remove(progressFragment!!)
                        .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            Logger.tag(TAG).logException(e, "Failed to remove progress bar.")
        }
    }

    @get:TargetApi(17)
    val isDead: Boolean
        get() = if (DeviceConfig.getInstance().compareSdkInt(Build.VERSION_CODES.JELLY_BEAN_MR1) >= 0) isFinishing || isDestroyed else isFinishing

    private fun canHandleEvent(`object`: Any, event: Event): Boolean {
        // Looks for an onEvent method that takes this exact event type
        var hasHandleEvent = false
        try {
            // getMethod sees only public methods, inherited ones included, whose parameter is
            // exactly the event's runtime class. For example, onEvent(Event) on the fragment does
            // not match an SNAEvent.
            `object`.javaClass.getMethod("onEvent", event.javaClass)
            hasHandleEvent = true
        } catch (nsme: NoSuchMethodException) {
            // no matching onEvent method
        }

        return hasHandleEvent
    }

    companion object {
        /**
         * Largest difference between screen height and content height still treated as the
         * keyboard being hidden.
         */
        private const val KEYBOARD_HEIGHT = 180
        /**
         * Bundle key for the positive session id written in onSaveInstanceState and read in
         * onRestoreInstanceState.
         */
        private const val USER_SESSION_ID_KEY = "userSessionId"
    }
}
