/*
 * Hosts the ACI flow as a screen whose content, title, navigation buttons, help panel and loading
 * bar are driven by event-bus events, while user actions go out through the AciCallbackBridge
 * singleton. newIntent packs the Session and task data into the intent, and onCreate reads them on
 * a fresh start to initialise the bridge. A later GetSessionDataEvent marks JavaScript as ready
 * and sends the session fields on a background thread. Each StateEvent calls setCurrentState,
 * which runs a cached ViewUpdater on the UI thread to swap the view in aciFrame. The
 * javaScriptReady flag and backPressedCallback's enabled state always change together, and both
 * are saved and restored with the current state.
 */
package au.gov.welsarix.elvinor.expressplus.services.aci.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep

import app.databinding.AciMainBinding
import app.util.ViewAnimationUtils

import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.common.model.navigation.Item
import au.gov.welsarix.elvinor.expressplus.libs.common.views.help.HelpView
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsIconButton
import au.gov.welsarix.elvinor.expressplus.libs.widget.enums.ButtonStates
import au.gov.welsarix.elvinor.expressplus.services.aci.bridge.AciBridge
import au.gov.welsarix.elvinor.expressplus.services.aci.events.DoneClickedEvent
import au.gov.welsarix.elvinor.expressplus.services.aci.events.GetSessionDataEvent
import au.gov.welsarix.elvinor.expressplus.services.aci.events.HelpEvent
import au.gov.welsarix.elvinor.expressplus.services.aci.events.HideHelpEvent
import au.gov.welsarix.elvinor.expressplus.services.aci.events.LoadingEvent
import au.gov.welsarix.elvinor.expressplus.services.aci.events.ShowLeftButtonEvent
import au.gov.welsarix.elvinor.expressplus.services.aci.events.ShowMiddleButtonEvent
import au.gov.welsarix.elvinor.expressplus.services.aci.events.ShowRightButtonEvent
import au.gov.welsarix.elvinor.expressplus.services.aci.events.StateEvent
import au.gov.welsarix.elvinor.expressplus.services.aci.events.TitleEvent
import au.gov.welsarix.elvinor.expressplus.services.aci.model.FontAwesomeIcon
import au.gov.welsarix.elvinor.expressplus.services.aci.model.State
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImageFromCameraEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImageFromGalleryEvent
import au.gov.welsarix.elvinor.expressplus.services.ha.activities.HistoricalAssessmentMainActivity
import au.gov.welsarix.elvinor.expressplus.services.ha.events.ShowHistoricalEvent

import bolts.Task

import backnav.SlidingBackStackCallbackBase
import backnav.SlidingLayoutCallback

import compat.BundleExtensions.parcelable

import java.util.EnumMap
import java.util.Locale
import java.util.concurrent.Callable

import acibridge.AciCallbackBridge
import acibridge.AciViewCallable

class AciMainActivity : AciActivityBase(), NavigationPager.OnNavigationItemClickListener
{
    lateinit var binding: AciMainBinding

    // Set only on a fresh create from the "session" extra; sendSessionData reads the extra again
    // rather than using this field.
    private var session: Session? = null

    // Change it only through setJavaScriptReady, so that backPressedCallback stays enabled exactly
    // when this is true.
    private var javaScriptReady: Boolean = false

    // May be assigned before its view has been built, as onRestoreInstanceState does, because
    // setCurrentState rebuilds the view from the state alone.
    var currentState: State? = null
        private set

    // One ViewUpdater per State, created on first use; a state whose getCallable returns null is
    // stored as a null entry, so the lookup is not repeated.
    private val callablesByState: MutableMap<State, ViewUpdater?> = EnumMap(State::class.java)

    lateinit var slidingUpLayoutCallback: SlidingLayoutCallback

    // Set from the icon each Show*ButtonEvent carries; when all three are false, onAnimationEnd in
    // animateIconButton moves the navigation bar from item 0 to item 1.
    private var rightButtonEnabled: Boolean = false
    private var middleButtonEnabled: Boolean = false
    private var leftButtonEnabled: Boolean = false

    // While true, the next showIconButton call reveals the navigation bar, which onCreate left
    // INVISIBLE. onAddPressed and onDonePressed also clear it.
    var firstIconPending: Boolean = true

    var helpView: HelpView? = null

    var systemDate: String? = null

    // Starts disabled and is enabled by setJavaScriptReady(true); while enabled it sends back
    // presses to the bridge's goBack.
    val backPressedCallback: OnBackPressedCallback = BackPressedCallback()

    fun setCurrentState(newState: State)
    {
        currentState = newState

        // containsKey is used rather than a null check so that a cached null entry counts as
        // already looked up.
        val callable: ViewUpdater? = if (callablesByState.containsKey(newState))
        {
            callablesByState[newState]
        }
        else
        {
            val created: AciViewCallable? = newState.getCallable()
            val wrapped = created?.let { ViewUpdater(it) }
            callablesByState[newState] = wrapped
            wrapped
        }

        // The view swap runs on the UI thread, whichever thread delivered the StateEvent.
        Task.call(callable, Task.UI_THREAD_EXECUTOR)
    }

    // Opens the historical assessment screen for the event's review and closes this activity, so
    // back does not return to the ACI flow. The event's title is passed as the client id.
    private class HistoricalNavigationTask(
        private val event: ShowHistoricalEvent,
        private val activity: AciMainActivity
    ) : Callable<Void?> {
        override fun call(): Void? {
            val guid = event.reviewGuid
            val clientId = event.title
            val intent = HistoricalAssessmentMainActivity.build(
                activity,
                activity.session,
                guid,
                clientId
            )
            activity.startActivity(intent)
            activity.finish()
            return null
        }
    }

    // Holds copies of the session fields so the bridge can be notified from a background thread
    // without reading the activity.
    private class SessionDataTask(
        private val crn: String?,
        private val gsk: String?,
        private val baseUrl: String?,
        private val systemDate: String?,
        private val taskData: String?
    ) : Callable<Void?> {
        override fun call(): Void? {
            AciCallbackBridge.getInstance().notifySessionData(crn, gsk, baseUrl, systemDate, taskData)
            return null
        }
    }

    // Captures javaScriptReady once, when it is constructed; later calls to setJavaScriptReady do
    // not change what isJavaScriptReady reports for this instance.
    inner class SlidingBackStackCallback(
        layoutCallback: SlidingLayoutCallback,
        javaScriptCallback: OnBackPressedCallback
    ) : SlidingBackStackCallbackBase(supportFragmentManager, layoutCallback, javaScriptCallback) {
        private val javaScriptReadyAtCreate: Boolean = javaScriptReady
        override fun isJavaScriptReady(): Boolean = javaScriptReadyAtCreate
    }

    class BackPressedCallback : OnBackPressedCallback(false) {
        override fun handleOnBackPressed()
        {
            AciCallbackBridge.getInstance().goBack()
        }
    }

    // Replaces aciFrame's content with the callable's view, unless the callable reports that the
    // current first child already shows it. Any help panel in slidingUpLayout is cleared first, so
    // a state change always closes help.
    inner class ViewUpdater(private val viewCallable: AciViewCallable) : Callable<Void?>
    {
        override fun call(): Void?
        {
            DhsLogger.tag(TAG).debug(String.format("%1\$s.call()", viewCallable.name))
            if (binding.slidingUpLayout.childCount > 0)
            {
                DhsLogger.tag(TAG).debug(String.format("%1\$s.call() hiding slidingUpLayout", viewCallable.name))
                binding.slidingUpLayout.removeAllViews()
            }
            // Only the first child is checked, because the else branch leaves aciFrame with
            // exactly one child.
            val rootView: View = binding.aciFrame.getChildAt(0)
            if (viewCallable.viewAlreadyShowing(rootView))
            {
                DhsLogger.tag(TAG).debug("call: View is already being shown. No updates required.")
            }
            else
            {
                binding.aciFrame.removeAllViews()
                binding.aciFrame.addView(createView(this@AciMainActivity))
            }
            return null
        }

        fun createView(context: Context): View = viewCallable.getView(context)
    }

    fun updateIconButton(icon: FontAwesomeIcon?, buttonText: String)
    {
        // Buttons are matched by their text, which is one of the icon string resources. A missing
        // button or one that is not a DhsIconButton is ignored.
        val view = binding.navigationBar.findButtonView(buttonText)
        if (view is DhsIconButton)
        {
            val iconVisible = isIconVisible(icon)
            Task.call(
                {
                    animateIconButton(view, iconVisible, this, icon)
                    null
                },
                Task.UI_THREAD_EXECUTOR
            )
        }
    }

    // The first call makes the navigation bar visible and waits 100 ms before animating the button
    // in; later calls update the button at once.
    fun showIconButton(icon: FontAwesomeIcon, buttonText: String)
    {
        if (firstIconPending)
        {
            firstIconPending = false
            binding.navigationBar.setVisibility(View.VISIBLE)
            Handler(Looper.getMainLooper()).postDelayed(
                { applyIconDelayed(this, icon, buttonText) },
                100L
            )
        }
        else
        {
            updateIconButton(icon, buttonText)
        }
    }

    // Returns false for a null icon and for an icon named like ButtonStates.NO_ICON, in any case:
    // "no_icon" gives false, so the button is hidden.
    fun isIconVisible(icon: FontAwesomeIcon?): Boolean = icon != null && !icon.iconName.equals(ButtonStates.NO_ICON.name, ignoreCase = true)

    fun initBridge(session: Session)
    {
        AciCallbackBridge.getInstance().init(this, session)
    }

    // The name is upper-cased with Locale.ROOT so the enum lookup does not depend on the device
    // locale. Enum.valueOf throws IllegalArgumentException for a name with no matching constant.
    fun localizedBackground(iconName: String): Drawable
    {
        return ButtonStates.valueOf(iconName.uppercase(Locale.ROOT)).toLocalizedBackground(resources)
    }

    fun localizedLabel(iconName: String): String
    {
        return ButtonStates.valueOf(iconName.uppercase(Locale.ROOT)).toLocalizedString(resources)
    }

    // Passing a null icon makes updateIconButton animate the help button out.
    fun hideHelp()
    {
        binding.helpIcon.visibility = View.GONE
        updateIconButton(null, getString(R.string.helpOutlinedIcon))
    }

    override fun onActivityResult(requestCode: Int, code: Int, data: Intent?)
    {
        DhsLogger.tag(TAG).debug("Aci Main Activity - on activity result: $requestCode \n\ndata: $data \n\ncode: $code")
        super.onActivityResult(requestCode, code, data)
        // Request codes of the document upload flow
        when (requestCode)
        {
            36, 37, 40 ->
            {
                // RESULT_OK and result code 10 both count as a finished upload; any other result
                // is ignored without notifying the bridge.
                if (code == RESULT_OK || code == 10)
                {
                    DhsLogger.tag(TAG).debug("Finished uploading document for ACI")
                    AciCallbackBridge.getInstance().didUploadDocument()
                }
            }
        }
    }

    @Keep
    fun onEvent(stateEvent: StateEvent)
    {
        // Each handler removes its sticky event first, so the same event is not delivered again to
        // a later subscriber.
        stateEvent.removeSticky()
        setCurrentState(stateEvent.afterState)
    }

    @Keep
    fun onEvent(helpEvent: HelpEvent)
    {
        helpEvent.removeSticky()
        helpView?.setHelpHtml(helpEvent.helpHtml)
    }

    @Keep
    fun onEvent(hideHelpEvent: HideHelpEvent)
    {
        hideHelpEvent.removeSticky()
        hideHelp()
    }

    @Keep
    fun onEvent(loadingEvent: LoadingEvent)
    {
        loadingEvent.removeSticky()
        // Event delivery may be off the UI thread, so the progress bar is changed through the UI
        // thread executor.
        Task.call(
            {
                updateLoading(this, loadingEvent)
                null
            },
            Task.UI_THREAD_EXECUTOR
        )
    }

    @Keep
    fun onEvent(event: ShowHistoricalEvent)
    {
        event.removeSticky()
        Task.call(
            HistoricalNavigationTask(event, this),
            Task.UI_THREAD_EXECUTOR
        )
    }

    @Keep
    fun onEvent(event: ShowRightButtonEvent)
    {
        val icon = event.fontAwesomeIcon
        event.removeSticky()
        showIconButton(icon, getString(R.string.aci_add_icon))
        // The flag is stored after showIconButton schedules the animation; it is read only when
        // that animation ends.
        rightButtonEnabled = isIconVisible(icon)
    }

    @Keep
    fun onEvent(event: ShowLeftButtonEvent)
    {
        val icon = event.fontAwesomeIcon
        event.removeSticky()
        showIconButton(icon, getString(R.string.backIcon))
        leftButtonEnabled = isIconVisible(icon)
    }

    @Keep
    fun onEvent(event: ShowMiddleButtonEvent)
    {
        val icon = event.fontAwesomeIcon
        event.removeSticky()
        showIconButton(icon, getString(R.string.aci_tick_icon))
        middleButtonEnabled = isIconVisible(icon)
    }

    @Keep
    fun onEvent(event: TitleEvent)
    {
        val title = event.title
        event.removeSticky()
        // TitleEvent titles go to headingView through setText, which posts to the UI thread.
        setText(binding.headingView, title)
    }

    fun setText(text: TextView?, value: String)
    {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise; a null view throws when the block runs.
        this@AciMainActivity.runOnUiThread { text!!.text = value }
    }

    @Keep
    override fun onEvent(event: ImageFromCameraEvent)
    {
        DhsLogger.tag("EVENTS").debug("ImageFromCameraEvent: $event")
        // The event is passed to eventBus.c before the base class handles it.
        eventBus.c(event)
        super.onEvent(event)
    }

    @Keep
    override fun onEvent(event: ImageFromGalleryEvent)
    {
        DhsLogger.tag("EVENTS").debug("ImageFromGalleryEvent: $event")
        eventBus.c(event)
        super.onEvent(event)
    }

    fun onAddPressed()
    {
        firstIconPending = false
        AciCallbackBridge.getInstance().didSelectAdd()
    }

    override fun onClick(view: View, item: Item)
    {
        when (val title = item.title)
        {
            // Back and cross both go through the dispatcher, so the most recently added enabled
            // callback handles them: slidingUpLayoutCallback ahead of backPressedCallback.
            getString(R.string.backIcon), getString(R.string.aci_cross_icon) ->
            {
                DhsLogger.tag(TAG).debug("onNavigationItemClicked: back button")
                onBackPressedDispatcher.onBackPressed()
            }
            getString(R.string.aci_tick_icon) ->
            {
                DhsLogger.tag(TAG).debug("onNavigationItemClicked: done button")
                onDonePressed()
            }
            getString(R.string.aci_add_icon) ->
            {
                DhsLogger.tag(TAG).debug("onNavigationItemClicked: add button")
                onAddPressed()
            }
            getString(R.string.helpOutlinedIcon) ->
            {
                DhsLogger.tag(TAG).debug("onNavigationItemClicked: help button")
                openHelp()
            }
            getString(R.string.homeIcon) ->
            {
                DhsLogger.tag(TAG).debug("onNavigationItemClicked: home button new")
                AciCallbackBridge.getInstance().didSelectReturnHome()
            }
            getString(R.string.logoutIcon) ->
            {
                DhsLogger.tag(TAG).debug("onNavigationItemClicked: logout button")
                AciCallbackBridge.getInstance().didSelectLogout()
            }
            else -> DhsLogger.tag(TAG).verbose("Unknown navigation item clicked: $title")
        }
    }

    override fun onCreate(icicle: Bundle?)
    {
        super.onCreate(icicle)
        binding = AciMainBinding.inflate(layoutInflater)
        slidingUpLayoutCallback = SlidingLayoutCallback(binding.slidingUpLayout)
        // The sliding layout callback is built before setContentView because it wraps a view from
        // the newly inflated binding.
        setContentView(binding.root)

        binding.navigationBar.setOnNavigationItemClickListener(this)
        binding.navigationBar.setNavigationXml(R.xml.aci_standard_navigation)
        binding.navigationBar.setVisibility(View.INVISIBLE)

        binding.helpIcon.setOnClickListener { onHelpButtonClicked(this, it) }

        // Registration order matters: the dispatcher tries the last added enabled callback first,
        // so the sliding panel closes before a back press reaches the bridge.
        onBackPressedDispatcher.addCallback(backPressedCallback)
        onBackPressedDispatcher.addCallback(slidingUpLayoutCallback)

        supportFragmentManager.addOnBackStackChangedListener { onBackStackChanged(this) }

        helpView = HelpView(this)

        // Session, systemDate and bridge setup happen only on a fresh start. After recreation,
        // onRestoreInstanceState restores the ready flag and state instead.
        if (icicle == null)
        {
            setJavaScriptReady(false)
            val args: Bundle? = intent.extras
            if (args != null)
            {
                session = args.parcelable("session")
                session?.let { s ->
                    systemDate = s.systemDate
                    initBridge(s)
                }
            }
        }
    }

    // Posts DoneClickedEvent(false) through eventBus.i at once, and tells the bridge about Done
    // 100 ms later on the main looper.
    fun onDonePressed()
    {
        firstIconPending = false
        eventBus.i(DoneClickedEvent(false))
        Handler(Looper.getMainLooper()).postDelayed(
            {
                AciCallbackBridge.getInstance().didSelectDone()
            },
            100L
        )
    }

    @Keep
    fun onEvent(event: GetSessionDataEvent)
    {
        DhsLogger.tag(TAG).debug("onGetSessionDataEvent()")
        event.removeSticky()
        sendSessionData()
    }

    override fun onRestoreInstanceState(icicle: Bundle)
    {
        super.onRestoreInstanceState(icicle)

        // A missing "ready" key restores false, which also leaves backPressedCallback disabled.
        setJavaScriptReady(icicle.getBoolean("ready", false))
        val currentStateName = icicle.getString("currentState")
        if (currentStateName.isNullOrEmpty())
        {
            DhsLogger.tag(TAG).verbose("onRestoreInstanceState: currentStateName not saved.")
        }
        else
        {
            // State.valueOf throws if the saved name matches no State constant.
            val state = State.valueOf(currentStateName)
            this@AciMainActivity.currentState = state
            DhsLogger.tag(TAG).debug("restoring current state as '${state.name}'")
            setCurrentState(state)
        }
    }

    override fun onSaveInstanceState(icicle: Bundle)
    {
        super.onSaveInstanceState(icicle)
        // Saving a null state name makes onRestoreInstanceState skip the view rebuild and only
        // log.
        icicle.putBoolean("ready", javaScriptReady)
        icicle.putString("currentState", currentState?.name)
    }

    // Tells AciBridge, not AciCallbackBridge, that help was chosen. The help view then replaces
    // whatever slidingUpLayout held, until the next state change clears it.
    fun openHelp()
    {
        AciBridge.getInstance().didSelectHelp()
        binding.slidingUpLayout.removeAllViews()
        binding.slidingUpLayout.addView(helpView)
    }

    fun sendSessionData()
    {
        // The ready flag is set before the extras check, so back handling is enabled even if the
        // extras are missing and this method throws.
        setJavaScriptReady(true)
        val args = intent.extras ?: throw RuntimeException("This activity must be created using the buildIntent() factory method.")
        val session = args.parcelable<Session>("session")
        if (session != null)
        {
            val crn = session.crn
            val gsk = session.gsk
            val baseUrl = session.baseUrl
            val systemDate = session.systemDate
            val taskData = args.getString("taskData")
            // Nothing is sent when the "session" extra is absent; when it is present, its fields
            // and the "taskData" extra go to the bridge on a background thread.
            Task.callInBackground(SessionDataTask(crn, gsk, baseUrl, systemDate, taskData))
        }
    }

    fun setJavaScriptReady(value: Boolean)
    {
        javaScriptReady = value
        backPressedCallback.isEnabled = value
    }

    companion object
    {
        private val TAG = AciMainActivity::class.java.name

        @JvmStatic
        fun newIntent(context: Context?, session: Session?, taskData: String?): Intent
        {
            // The keys "session" and "taskData" must match those read in onCreate and
            // sendSessionData. AciCallbackBridge.prepare() is called before the activity starts.
            val intent = Intent(context, AciMainActivity::class.java)
            intent.putExtra("session", session)
            intent.putExtra("taskData", taskData)
            AciCallbackBridge.prepare()
            return intent
        }

        private fun onHelpButtonClicked(activity: AciMainActivity, view: View) = activity.openHelp()

        private fun onBackStackChanged(activity: AciMainActivity)
        {
            au.gov.welsarix.elvinor.expressplus.services.aci.activities.SlidingBackStackCallback(activity.slidingUpLayoutCallback, activity.backPressedCallback)
        }

        private fun updateLoading(activity: AciMainActivity, loadingEvent: LoadingEvent)
        {
            activity.binding.progressBarContainer.visibility = if (loadingEvent.isLoading) View.VISIBLE else View.GONE
        }

        private fun applyIconDelayed(activity: AciMainActivity, icon: FontAwesomeIcon, buttonText: String)
        {
            activity.updateIconButton(icon, buttonText)
        }

        // The view's visibility, label and background change when the animation starts. A visible
        // button always has a non-null icon, since isIconVisible returned true for it.
        private fun animateIconButton(view: View, visible: Boolean, activity: AciMainActivity, icon: FontAwesomeIcon?)
        {
            val animatorListener: Animator.AnimatorListener = object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator)
                {
                    super.onAnimationStart(animation)
                    if (visible)
                    {
                        view.visibility = View.VISIBLE
                        (view as DhsIconButton).text = activity.localizedLabel(icon!!.iconName)
                        (view as DhsIconButton).background = activity.localizedBackground(icon.iconName)
                    }
                    else
                    {
                        (view as DhsIconButton).visibility = View.INVISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator)
                {
                    // Runs after every button animation: when the left, middle and right flags are
                    // all false and the bar shows item 0, it switches to item 1.
                    if (!activity.rightButtonEnabled && !activity.middleButtonEnabled && !activity.leftButtonEnabled)
                    {
                        if (activity.binding.navigationBar.currentItem == 0)
                        {
                            activity.binding.navigationBar.currentItem = 1
                        }
                    }
                }
            }
            // animateVisibility receives the listener above, so the button's text, background and
            // visibility are set only when that animation starts.
            ViewAnimationUtils.animateVisibility(view, visible, animatorListener)
        }
    }
}
