/*
 * Hosts a flow whose screens and controls are driven by events from a script bridge. The activity
 * is opened through build(), which packs the session and task extras; those extras are read in
 * onCreate and again in sendSessionData. Each onEvent handler turns one event into a UI change.
 * StateEvent swaps the main view through a per-State cache of ShowViewCallable. The
 * Show*ButtonEvent handlers animate bottom navigation buttons. Navigation clicks and activity
 * results are reported back to the bridge. The back press goes to the script side only after
 * javaScriptReady is set, and the ready flag and current State survive activity recreation through
 * the saved-instance bundle.
 */
package au.gov.welsarix.elvinor.expressplus.services.erdi.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep

import au.gov.welsarix.elvinor.expressplus.libs.common.context.MetaDataEnum
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HistoryEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ProgressEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.model.navigation.Item
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.views.help.HelpView
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.scriptcommon.events.JsBusyEvent
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsIconButton
import au.gov.welsarix.elvinor.expressplus.libs.widget.enums.ButtonStates
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImageFromCameraEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImageFromGalleryEvent
import au.gov.welsarix.elvinor.expressplus.services.erdi.ErdiChoreographer
import au.gov.welsarix.elvinor.expressplus.services.erdi.Injection
import au.gov.welsarix.elvinor.expressplus.services.erdi.bridge.ErdiBridge
import au.gov.welsarix.elvinor.expressplus.services.erdi.events.DoneClickedEvent
import au.gov.welsarix.elvinor.expressplus.services.erdi.events.GetSessionDataEvent
import au.gov.welsarix.elvinor.expressplus.services.erdi.events.HelpEvent
import au.gov.welsarix.elvinor.expressplus.services.erdi.events.HideHelpEvent
import au.gov.welsarix.elvinor.expressplus.services.erdi.events.LoadingEvent
import au.gov.welsarix.elvinor.expressplus.services.erdi.events.ShowDeclarationEvent
import au.gov.welsarix.elvinor.expressplus.services.erdi.events.ShowLeftButtonEvent
import au.gov.welsarix.elvinor.expressplus.services.erdi.events.ShowMiddleButtonEvent
import au.gov.welsarix.elvinor.expressplus.services.erdi.events.ShowRightButtonEvent
import au.gov.welsarix.elvinor.expressplus.services.erdi.events.StateEvent
import au.gov.welsarix.elvinor.expressplus.services.erdi.events.TitleEvent
import au.gov.welsarix.elvinor.expressplus.services.erdi.model.FontAwesomeIcon
import au.gov.welsarix.elvinor.expressplus.services.erdi.model.State
import au.gov.welsarix.elvinor.expressplus.services.erdi.utils.ErdiAnimationUtils
import au.gov.welsarix.elvinor.expressplus.services.erdi.views.declaration.DeclarationDialog
import au.gov.welsarix.elvinor.expressplus.services.erdi.views.declaration.DeclarationPresenter
import au.gov.welsarix.elvinor.expressplus.services.ha.activities.HistoricalAssessmentMainActivity
import au.gov.welsarix.elvinor.expressplus.services.ha.events.ShowHistoricalEvent
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.BaseViewCallable
import au.gov.welsarix.centrelinkexpressplus.R

import app.databinding.ErdiMainBinding

import bolts.Task

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import backpress.SlidingBackStackCallbackBase
import backpress.SlidingLayoutCallback

import jsbridge.AciCallbackBridge

import java.util.EnumMap
import java.util.Locale
import java.util.concurrent.Callable

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Acts as the navigation bar's click listener, so onClick receives every bottom item tap and
 * dispatches on the item's title text.
 */
class ErdiMainActivity : Hilt_ErdiMainActivity(), NavigationPager.OnNavigationItemClickListener {

    /**
     * Inflated in onCreate; every view access below depends on onCreate having run first.
     */
    private lateinit var binding: ErdiMainBinding

    /**
     * Filled only on a fresh start in onCreate; it is passed to the bridge and to the historical
     * assessment screen.
     */
    private var session: Session? = null
    /**
     * Always changed through setJavaScriptReady so the script back callback's enabled state
     * matches it.
     */
    private var javaScriptReady: Boolean = false
    /**
     * The State most recently passed to choreographState; saved by name in onSaveInstanceState so
     * it can be shown again after recreation.
     */
    private var currentState: State? = null

    private var helpView: HelpView? = null

    private lateinit var slidingUpLayoutCallback: SlidingLayoutCallback

    /**
     * Nullable; when it is null, the HistoryEvent check is false and the event takes the else
     * branch.
     */
    @JvmField
    var appUtils: AppUtils? = null

    /**
     * Whether each bottom button currently shows an icon; once all three are false, the animation
     * end handler may move the bar off item 0.
     */
    var showLeft = false
    var showMiddle = false
    var showRight = false

    /**
     * Makes the first button event reveal the navigation bar and delay its setup by 100 ms;
     * onDonePressed clears it too.
     */
    private var firstTime = true

    private val erdiChoreographer = ErdiChoreographer()
    /**
     * Holds one ShowViewCallable per State, so the choreographer is asked about a given State only
     * the first time it appears.
     */
    private val viewCallableMap: MutableMap<State, ShowViewCallable> = EnumMap(State::class.java)

    /**
     * Swaps the main frame to the view for one State; it runs on the UI thread through Task.call
     * in choreographState.
     */
    inner class ShowViewCallable(private val viewCallable: BaseViewCallable) :
        Callable<Void?> {

        // Evaluated on every access, so getView is called each time call() runs, even for a cached
        // callable.
        private val view: View
            get() = viewCallable.getView(this@ErdiMainActivity)

        @Throws(Exception::class)
        override fun call(): Void? {
            DhsLogger
                .tag(TAG)
                .debug(String.format("%1\$s.call()", viewCallable.getName()))

            // Anything in the sliding layout, such as the help view added by openHelp, is cleared
            // when the main view changes.
            if (binding.slidingUpLayout.childCount > 0) {
                DhsLogger
                    .tag(TAG)
                    .debug(String.format("%1\$s.call() hiding slidingUpLayout",
                        viewCallable.getName()))
                binding.slidingUpLayout.removeAllViews()
            }

            // The frame holds only the current State's view: old children are dropped before the
            // new one is added.
            binding.erdiFrame.removeAllViews()
            binding.erdiFrame.addView(view)
            return null
        }
    }

    /**
     * Records the State first so it is saved even if the view swap has not run yet, then reuses or
     * builds and caches the callable.
     */
    private fun choreographState(newState: State) {
        DhsLogger.tag(TAG).debug("choreographState:" + newState.name)
        this.currentState = newState

        val callable: ShowViewCallable?
        if(viewCallableMap.containsKey(newState)) {
            callable = viewCallableMap[newState]
        } else {
            val choreographViewCallable = erdiChoreographer.handleStateChange(newState)
            callable = ShowViewCallable(choreographViewCallable)
            viewCallableMap[newState] = callable
        }
        // The swap is queued to the UI thread, so callers on any thread can change State.
        Task.call(callable, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Looks up the bar item by its text and does nothing unless that item is a DhsIconButton; a
     * null icon or a NO_ICON icon animates the button to hidden.
     */
    private fun configureBottomNavigationButton(icon: FontAwesomeIcon?, buttonText: String) {
        val buttonView = binding.navigationBar.findViewByText(buttonText)
        if (buttonView is DhsIconButton) {
            val view = buttonView as DhsIconButton
            val displayIcon = displayIcon(icon)
            Task.call({
                ErdiAnimationUtils.animateVisibility(view, displayIcon, object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // These flags are read when the animation ends, after the event handlers
                        // have assigned them. If no button shows an icon and item 0 is selected,
                        // selection moves to item 1.
                        if (!showRight && !showMiddle && !showLeft) {
                            if (binding.navigationBar.getCurrentItem() == 0) {
                                binding.navigationBar.setCurrentItem(1)
                            }
                        }
                    }

                    // Visibility, label and background are applied at animation start. The !! is
                    // reached only when displayIcon was true, which requires a non-null icon.
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        if(displayIcon) {
                            view.visibility = View.VISIBLE
                            view.text = this@ErdiMainActivity.resources.lookupButtonIcon(icon!!.iconName)
                            view.background = this@ErdiMainActivity.resources.lookupButtonBackground(icon.iconName)
                        } else {
                            view.visibility = View.INVISIBLE
                        }
                    }
                })
                null
            }, Task.UI_THREAD_EXECUTOR)
        }
    }
    /**
     * The first call makes the whole bar visible and posts the button setup 100 ms later on the
     * main looper; later calls set up the button at once.
     */
    private fun displayBottomNavigationButton(icon: FontAwesomeIcon?, buttonText: String) {
        if(firstTime) {
            firstTime = false
            binding.navigationBar.visibility = View.VISIBLE

            Handler(Looper.getMainLooper()).postDelayed({
                configureBottomNavigationButton(icon, buttonText)
            }, 100)
        } else {
            configureBottomNavigationButton(icon, buttonText)
        }
    }

    /**
     * Null gives false, and a name matching NO_ICON in any case gives false; for example "no_icon"
     * hides the button, and any other name shows it.
     */
    private fun displayIcon(icon: FontAwesomeIcon?) = icon?.let { !it.iconName.equals(ButtonStates.NO_ICON.name, ignoreCase = true) } ?: false

    /**
     * Upper-cases with Locale.ROOT before ButtonStates.valueOf, so "abc" is looked up as "ABC";
     * Enum.valueOf throws IllegalArgumentException when no constant matches.
     */
    fun Resources.lookupButtonBackground(iconName: String): Drawable = ButtonStates.valueOf(iconName.uppercase(Locale.ROOT)).toLocalizedBackground(this)

    /**
     * Same lookup as lookupButtonBackground, but it returns the button's label text.
     */
    fun Resources.lookupButtonIcon(iconName: String): String = ButtonStates.valueOf(iconName.uppercase(Locale.ROOT)).toLocalizedString(this)

    private fun hideHelp() {
        binding.helpIcon.visibility = View.GONE
        // Passing a null icon makes displayIcon false, which animates the help bar button to
        // invisible.
        configureBottomNavigationButton(null, getString(R.string.helpOutlinedIcon))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ErdiMainBinding.inflate(layoutInflater)
        // The sliding-layout back callback wraps the same layout that openHelp and
        // ShowViewCallable fill and clear.
        slidingUpLayoutCallback = SlidingLayoutCallback(binding.slidingUpLayout)
        setContentView(binding.root)

        binding.apply {
            navigationBar.setOnNavigationItemClickListener(this@ErdiMainActivity)
            navigationBar.setNavigationXml(R.xml.erdi_standard_navigation)

            helpIcon.setOnClickListener { openHelp() }
        }
        helpView = HelpView(this)

        // OnBackPressedDispatcher runs the most recently added enabled callback first. The sliding
        // layout callback, added next, therefore gets the back press before the script callback.
        onBackPressedDispatcher.addCallback(javaScriptCallback)

        with(onBackPressedDispatcher) {
            addCallback(slidingUpLayoutCallback)
            // A new ErdiFragmentListener is built on each back stack change, taking the ready flag
            // as it stands at that moment.
            supportFragmentManager.addOnBackStackChangedListener {
                ErdiFragmentListener(slidingUpLayoutCallback, javaScriptCallback)
            }
        }

        // Only a fresh start resets readiness, reads the session and initialises the bridge; on
        // recreation, readiness comes from onRestoreInstanceState.
        if (savedInstanceState == null) {
            setJavaScriptReady(false)

            intent.extras?.run {
                session = when {
                    // API 33 added a typed getParcelable; older versions use the deprecated form
                    // with a safe cast, which yields null for a non-Session value.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        getParcelable(SESSION, Session::class.java)
                    }
                    else -> {
                        @Suppress("DEPRECATION")
                        getParcelable<Parcelable>(SESSION) as? Session
                    }
                }
            }
            Injection.getBridge().init(this, session)
        }
    }

    @Keep
    fun onEvent(event: GetSessionDataEvent) {
        DhsLogger.tag(TAG).debug("onGetSessionDataEvent()")
        // Removes the sticky copy so it is not delivered again, then sends the session data.
        event.removeSticky()
        sendSessionData()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Defaults to false when the key is absent, which keeps the script back callback disabled.
        setJavaScriptReady(savedInstanceState.getBoolean(JAVASCRIPT_READY, false))

        val currentStateName: String? = savedInstanceState.getString(CURRENT_STATE)
        // Covers both a missing key and a null name saved before any State was shown.
        if (TextUtils.isEmpty(currentStateName)) {
            DhsLogger.tag(TAG).verbose("onRestoreInstanceState: currentStateName not saved.")
        } else {
            // The name was written from currentState?.name, so valueOf finds the constant;
            // choreographState then rebuilds the main view.
            currentState = State.valueOf(currentStateName!!)
            DhsLogger.tag(TAG).debug("restoring current state as '" + currentState!!.name + "'")
            choreographState(currentState!!)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(JAVASCRIPT_READY, javaScriptReady)
        // Stores null when no State has been shown yet; restore treats that as nothing to show.
        outState.putString(CURRENT_STATE, currentState?.name)
    }

    @Keep
    fun onEvent(titleEvent: TitleEvent) {
        DhsLogger.tag(TAG).debug("onEvent: TitleEvent: " + titleEvent.title)
        // setText posts to the UI thread, so this handler can run on any thread.
        setText(binding.headingText, titleEvent.title)
    }

    @Keep
    fun onEvent(stateEvent: StateEvent) {
        DhsLogger.tag(TAG).debug("onEvent: StateEvent: " + stateEvent.afterState)
        stateEvent.removeSticky()

        // afterState is the State to show; choreographState caches and displays its view.
        choreographState(stateEvent.afterState)
    }

    @Keep
    fun onEvent(helpEvent: HelpEvent) {
        DhsLogger.tag(TAG).debug("onEvent: HelpEvent: " + helpEvent.helpHtml)
        helpEvent.removeSticky()
        // helpView is created in onCreate, so the !! holds only after onCreate has run.
        helpView!!.setHelpHtml(helpEvent.helpHtml)
    }

    @Keep
    fun onEvent(hideHelpEvent: HideHelpEvent) {
        DhsLogger.tag(TAG).debug("onEvent: hideHelpEvent: ")
        hideHelpEvent.removeSticky()
        hideHelp()
    }

    @Keep
    fun onEvent(loadingEvent: LoadingEvent) {
        DhsLogger.tag(TAG).debug("onEvent: LoadingEvent: " + loadingEvent.isLoading)
        loadingEvent.removeSticky()

        // Toggle the progress indicator on the UI thread.

        Task.call({

            // GONE rather than INVISIBLE, so the hidden container takes no layout space.
            binding.progressBarContainer.visibility = if (loadingEvent.isLoading) View.VISIBLE else View.GONE
            null

        }, Task.UI_THREAD_EXECUTOR)
    }

    @Keep
    override fun onEvent(event: ProgressEvent) {
        DhsLogger.tag(TAG).debug("received ProgressEvent")
        // Logged here and then passed to eventBus.c unchanged.
        eventBus.c(event)
    }

    @Keep
    override fun onEvent(event: JsBusyEvent) {
        // The busy flag is logged as text, for example "received JsBusyEvent(true)".
        DhsLogger.tag(TAG).debug("received JsBusyEvent(" + (if(event.isBusy) "true" else "false") + ')')
        eventBus.c(event)
    }

    @Keep
    fun onEvent(event: ShowDeclarationEvent) {
        runOnUiThread {
            // A new bottom sheet is built for each event; the dialog instance gets its presenter
            // before its view becomes the sheet content.
            val declarationDialog = BottomSheetDialog(this@ErdiMainActivity)
            val instance = DeclarationDialog.getInstance(declarationDialog, event.model)
            instance.layout(DeclarationPresenter(instance))
            declarationDialog.setContentView(instance.view)
            // Open the bottom sheet fully expanded
            declarationDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                ?.let {
                    BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED)
                }

            declarationDialog.show()
        }
    }

    @Keep
    fun onEvent(event: ShowHistoricalEvent) {
        event.removeSticky()
        DhsLogger.tag(TAG).debug("received ShowHistoricalEvent")
        runOnUiThread {
            val reviewGuid = event.reviewGuid
            val title = event.title
            // finish() follows the start, so this activity is removed and back from the historical
            // screen does not return here.
            startActivity(HistoricalAssessmentMainActivity.build(this, session, reviewGuid, title))
            finish()
        }
    }

    @Keep
    fun onEvent(event: ShowRightButtonEvent) {
        val icon = event.fontAwesomeIcon
        event.removeSticky()
        // Each side event targets a fixed bar item by text: right is erdi_add_icon, left is
        // backIcon and middle is erdi_tick_icon.
        displayBottomNavigationButton(icon, getString(R.string.erdi_add_icon))
        // Assigned after the display call returns; the animation's end handler reads the value
        // later.
        showRight = displayIcon(icon)
    }

    @Keep
    fun onEvent(event: ShowLeftButtonEvent) {
        val icon = event.fontAwesomeIcon
        event.removeSticky()
        displayBottomNavigationButton(icon, getString(R.string.backIcon))
        showLeft = displayIcon(icon)
    }

    @Keep
    fun onEvent(event: ShowMiddleButtonEvent) {
        val icon = event.fontAwesomeIcon
        event.removeSticky()
        displayBottomNavigationButton(icon, getString(R.string.erdi_tick_icon))
        showMiddle = displayIcon(icon)
    }

    @Keep
    override fun onEvent(event: ImageFromCameraEvent) {
        DhsLogger.tag("EVENTS").debug("ImageFromCameraEvent: " + event.toString())
        eventBus.c(event)
        // Passed to eventBus.c and then handled by the superclass as well.
        super.onEvent(event)
    }

    @Keep
    override fun onEvent(event: ImageFromGalleryEvent) {
        DhsLogger.tag("EVENTS").debug("ImageFromGalleryEvent: " + event.toString())
        eventBus.c(event)
        super.onEvent(event)
    }

    @Keep
    override fun onEvent(event: HistoryEvent) {
        DhsLogger.tag(TAG).debug("received HistoryEvent")
        // Metadata defaults to true when the key is unset. Only a non-null appUtils returning true
        // lets the superclass handle the event; a false value or a null appUtils sends it to
        // eventBus.c.
        if (appUtils?.getMetaDataBoolean(MetaDataEnum.CREATE_HISTORY_ITEM, true) == true) {
            super.onEvent(event)
        } else {
            eventBus.c(event)
        }
    }

    private fun onDonePressed() {
        // Later button events therefore skip the first-time bar reveal and its delay.
        firstTime = false
        eventBus.i(DoneClickedEvent(false))
        // The bridge learns of done 100 ms after DoneClickedEvent(false) is posted, on the main
        // looper.
        Handler(Looper.getMainLooper()).postDelayed({
            Injection.getBridge().didSelectDone()
            DhsLogger.tag(TAG).debug("SUBMIT: Did select done called")
        }, 100)
    }

    override fun onClick(view: View, item: Item) {
        val title = item.title
        // Titles are compared with string resources. Back and cross both go through the
        // dispatcher, so an enabled sliding layout or script callback handles them before the
        // default back behaviour.
        if (getString(R.string.backIcon) == title || getString(R.string.erdi_cross_icon) == title) {
            DhsLogger.tag(TAG).debug("onNavigationItemClicked: back button")
            onBackPressedDispatcher.onBackPressed()
        } else if (getString(R.string.erdi_tick_icon) == title) {
            DhsLogger.tag(TAG).debug("onNavigationItemClicked: done button")
            onDonePressed()
        } else if (getString(R.string.helpOutlinedIcon) == title) {
            DhsLogger.tag(TAG).debug("onNavigationItemClicked: help button")
            openHelp()
        } else if (getString(R.string.homeIcon) == title) {
            DhsLogger.tag(TAG).debug("onNavigationItemClicked: home button new")
            Injection.getBridge().didSelectReturnHome()
        } else if (getString(R.string.logoutIcon) == title) {
            DhsLogger.tag(TAG).debug("onNavigationItemClicked: logout button")
            Injection.getBridge().didSelectLogout()
        } else {
            DhsLogger.tag(TAG).verbose("Unknown navigation item clicked: $title")
        }
    }

    private fun openHelp() {
        // The bridge is told first; the help view then replaces anything in the sliding layout
        // until the next State change clears it.
        ErdiBridge.getInstance().didSelectHelp()
        binding.slidingUpLayout.removeAllViews()
        binding.slidingUpLayout.addView(helpView)
    }

    private fun sendSessionData() {
        // Marking readiness here enables the script back callback as soon as the script asks for
        // session data.
        setJavaScriptReady(true)
        // Unlike onCreate, this path requires extras and throws when the intent has none.
        val extras = intent.extras ?: throw RuntimeException("This activity must be created using the buildIntent() factory method.")
        val session = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                extras.getParcelable(SESSION, Session::class.java)
            }
            else -> {
                @Suppress("DEPRECATION")
                extras.getParcelable<Parcelable>(SESSION) as? Session
            }
        }
        val taskData: String? = extras.getString(TASK_DATA)
        val isExtension = extras.getBoolean(IS_EXT)
        DhsLogger.tag(TAG).debug("onCreate: taskData = '$taskData'")
        DhsLogger.tag(TAG).debug("onCreate: isExtension = '$isExtension'")
        // The bridge call runs on a background thread. session!! throws there if the extras held
        // no Session.
        Task.callInBackground {
            val bridge = Injection.getBridge()
            bridge.sendSessionDataToJavaScript(session!!.crn, session.gsk, session.baseUrl, session.systemDate, taskData, isExtension)
            null
        }
    }

    private fun setJavaScriptReady(value: Boolean) {
        this.javaScriptReady = value
        // A disabled callback is skipped by the dispatcher, so back presses reach the script only
        // while ready.
        javaScriptCallback.isEnabled = javaScriptReady
    }

    /**
     * Posts the assignment to the UI thread, so callers on any thread may use it.
     */
    private fun setText(text: TextView, value: String) = runOnUiThread { text.text = value }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        DhsLogger.tag(TAG).debug("Erdi Main Activity - on activity result: $requestCode \n\ndata: $data \n\ncode: $resultCode")

        super.onActivityResult(requestCode, resultCode, data)
        // Notifies the bridge only for these request codes with RESULT_OK or result 10. For
        // example, code 37 with RESULT_OK triggers the upload notice, while 37 with
        // RESULT_CANCELED does nothing.
        if ((requestCode == 36
                || requestCode == 37
                || requestCode == 40)
            && (resultCode == Activity.RESULT_OK || resultCode == 10)) {
            DhsLogger.tag(TAG).debug("Finished uploading document for ERDI")
            Injection.getBridge().didUploadDocument()
        }
    }

    /**
     * Starts disabled (false) and is switched by setJavaScriptReady; when enabled, back asks the
     * script side to go back instead of leaving the activity.
     */
    private val javaScriptCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            AciCallbackBridge.getInstance().goBack()
        }
    }

    inner class ErdiFragmentListener(layoutCallback: SlidingLayoutCallback, callback: OnBackPressedCallback) : SlidingBackStackCallbackBase(supportFragmentManager, layoutCallback, callback) {
        /**
         * Captured once at construction; later changes to the activity's flag do not reach an
         * existing instance.
         */
        private val isJavaScriptReady: Boolean = this@ErdiMainActivity.javaScriptReady
        override fun isJavaScriptReady() = isJavaScriptReady
    }

    companion object {

        private val TAG = ErdiMainActivity::class.java.name

        /**
         * Bundle keys for the State name and the ready flag in the saved instance state.
         */
        private const val CURRENT_STATE = "currentState"
        private const val JAVASCRIPT_READY = "ready"

        /**
         * Intent extra keys written by build and read in onCreate and sendSessionData.
         */
        private const val SESSION = "session"
        private const val TASK_DATA = "taskData"
        private const val IS_EXT = "isExtension"

        /**
         * Packs the session, task data and extension flag as extras, and calls Injection.cleanup()
         * while the intent is built, before the activity is created.
         */
        @JvmStatic
        fun build(
            context: Context?,
            session: Session?,
            taskData: String?,
            isExtension: Boolean,
        ) = Intent(context, ErdiMainActivity::class.java).apply {
            putExtra(SESSION, session)
            putExtra(TASK_DATA, taskData)
            putExtra(IS_EXT, isExtension)
            Injection.cleanup()
        }
    }
}
