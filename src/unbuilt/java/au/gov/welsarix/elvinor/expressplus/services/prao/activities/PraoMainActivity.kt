/*
 * Hosts a screen flow that a JavaScript bridge drives, taking a Session from the launching intent
 * to initialise that bridge on first creation. The bridge then posts events for state changes,
 * titles, help, loading, declarations and bottom-button icons, and the onEvent handlers turn these
 * into view updates. State changes go through choreograph, which reuses one PraoViewUpdater per
 * State to swap the content of praoFrame. Navigation taps are matched by icon string and sent back
 * to the bridge. Back presses reach the bridge only after javaScriptReady is set, and the ready
 * flag and current state are saved and restored across recreation.
 */
package au.gov.welsarix.elvinor.expressplus.services.prao.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope

import animation.ButtonAnimator

import au.gov.welsarix.elvinor.expressplus.libs.common.model.navigation.Item
import au.gov.welsarix.elvinor.expressplus.libs.common.views.help.HelpView
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsIconButton
import au.gov.welsarix.elvinor.expressplus.libs.widget.enums.ButtonStates
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImageFromCameraEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ImageFromGalleryEvent
import au.gov.welsarix.elvinor.expressplus.services.ha.activities.HistoricalAssessmentMainActivity
import au.gov.welsarix.elvinor.expressplus.services.ha.events.ShowHistoricalEvent
import au.gov.welsarix.elvinor.expressplus.services.prao.bridge.PraoBridge
import au.gov.welsarix.elvinor.expressplus.services.prao.events.DoneClickedEvent
import au.gov.welsarix.elvinor.expressplus.services.prao.events.GetSessionDataEvent
import au.gov.welsarix.elvinor.expressplus.services.prao.events.HelpEvent
import au.gov.welsarix.elvinor.expressplus.services.prao.events.HideHelpEvent
import au.gov.welsarix.elvinor.expressplus.services.prao.events.LoadingEvent
import au.gov.welsarix.elvinor.expressplus.services.prao.events.ShowDeclarationEvent
import au.gov.welsarix.elvinor.expressplus.services.prao.events.ShowLeftButtonEvent
import au.gov.welsarix.elvinor.expressplus.services.prao.events.ShowMiddleButtonEvent
import au.gov.welsarix.elvinor.expressplus.services.prao.events.ShowRightButtonEvent
import au.gov.welsarix.elvinor.expressplus.services.prao.events.StateEvent
import au.gov.welsarix.elvinor.expressplus.services.prao.events.TitleEvent
import au.gov.welsarix.elvinor.expressplus.services.prao.model.FontAwesomeIcon
import au.gov.welsarix.elvinor.expressplus.services.prao.model.State

import au.gov.welsarix.centrelinkexpressplus.R

import backpress.SlidingBackStackCallbackBase
import backpress.SlidingLayoutCallback

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import app.databinding.PraoMainBinding

import declaration.DeclarationBinder
import declaration.DeclarationListener

import extensions.ParcelableExtensions.getParcelableSupport

import java.text.SimpleDateFormat
import java.util.EnumMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Callable

import kotlinx.coroutines.launch

import app.model3.NamedView
import app.model3.PraoBridgeHolder

class PraoMainActivity : PraoBaseActivity(), NavigationPager.OnNavigationItemClickListener {

    /**
     * One PraoViewUpdater per State, created lazily in choreograph, so later moves into the same
     * state reuse the same wrapper.
     */
    private val buttonCallables = EnumMap<State, PraoViewUpdater>(State::class.java)
    private lateinit var binding: PraoMainBinding
    private lateinit var slidingUpLayoutCallback: SlidingLayoutCallback
    private lateinit var helpView: HelpView
    /**
     * Stays true until the first navigation-button event or a done/add press; while true,
     * showNavigationButton reveals the pager and delays configuring the button.
     */
    private var initialButtonSetup = true

    /**
     * The setter keeps javaScriptBackCallback enabled exactly when this flag is true, so back
     * presses reach the bridge only once session data has been sent or the flag is restored.
     */
    private var javaScriptReady: Boolean = false
        set(value) {
            field = value
            javaScriptBackCallback.isEnabled = value
        }

    private val javaScriptBackCallback: OnBackPressedCallback = GoBackCallback()

    private var session: Session? = null

    private var currentState: State? = null

    /**
     * One flag per bottom-button slot, set by the Show*ButtonEvent handlers; onAnimationEnd checks
     * all three to decide whether to move the pager off item 0.
     */
    private var rightButtonDisplayed = false
    private var leftButtonDisplayed = false
    private var middleButtonDisplayed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PraoMainBinding.inflate(layoutInflater)
        slidingUpLayoutCallback = SlidingLayoutCallback(binding.slidingUpLayout)
        setContentView(binding.root)


        binding.navigationPager.apply {
            setOnNavigationItemClickListener(this@PraoMainActivity)
            setNavigationXml(R.xml.prao_standard_navigation)
            // The pager stays hidden until the first showNavigationButton call makes it visible.
            visibility = View.INVISIBLE
        }

        binding.helpIcon.setOnClickListener { openHelp() }

        helpView = HelpView(this)

        // OnBackPressedDispatcher asks the most recently added enabled callback first, so the
        // sliding layout callback added next is tried before the JavaScript back callback.
        onBackPressedDispatcher.addCallback(javaScriptBackCallback)
        onBackPressedDispatcher.addCallback(slidingUpLayoutCallback)

        // On each back stack change a BackStackLayoutCallback is built from both callbacks,
        // capturing javaScriptReady as it is at that moment.
        supportFragmentManager.addOnBackStackChangedListener {
            BackStackLayoutCallback(slidingUpLayoutCallback, javaScriptBackCallback)
        }

        // Only on first creation; after recreation the session field stays null and the bridge is
        // not re-initialised, while the ready flag and state come from onRestoreInstanceState.
        if (savedInstanceState == null) {
            javaScriptReady = false

            session = intent.extras?.getParcelableSupport("session")
            if (session == null) {
                throw RuntimeException("Can not find session in intent.")
            }

            PraoBridgeHolder.getBridge().init(this, session)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // Defaults to false; assigning through the setter also restores the enabled state of the
        // JavaScript back callback.
        javaScriptReady = savedInstanceState.getBoolean(RESTORE_READY_KEY, false)

        // The empty default covers both a missing key and the null saved when no state had
        // arrived, because Bundle.getString returns the default for a null value.
        val currentStateName = savedInstanceState.getString(RESTORE_CURRENT_STATE_KEY, "")
        if (currentStateName.isNotEmpty()) {
            val currState = State.valueOf(currentStateName)
            this.currentState = currState
            DhsLogger.tag(TAG).debug("restoring current state as '${currState.name}'")
            // Re-runs the view update for the restored state so praoFrame shows the view for that
            // state again.
            choreograph(currState)
        } else {
            DhsLogger.tag(TAG).verbose("onRestoreInstanceState: currentStateName not saved.")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(RESTORE_READY_KEY, javaScriptReady)
        // Saves null when no StateEvent has arrived yet, which restore treats as nothing saved.
        outState.putString(RESTORE_CURRENT_STATE_KEY, currentState?.name)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        DhsLogger.tag(TAG).debug("Prao Main Activity - on activity result: $requestCode \n\ndata: $data \n\ncode: $resultCode")
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request codes 36, 37 and 40 with RESULT_OK or result 10 tell the bridge an
            // upload finished; any other combination is only logged above.
            36, 37, 40 -> when (resultCode) {
                Activity.RESULT_OK,
                10 -> {
                    DhsLogger.tag(TAG).debug("Finished uploading document for ERDI")
                    PraoBridgeHolder.getBridge().didUploadDocument()
                }
            }
        }
    }

    override fun onClick(
        view: View,
        item: Item,
    ) {
        // The tapped item is identified by its icon string matched against string resources; the
        // back and cross icons both go through the dispatcher, so the sliding layout callback gets
        // the first chance to handle them.
        when (val itemResid = item.icon) {
            getString(R.string.backIcon), getString(R.string.prao_cross_icon) -> {
                DhsLogger.tag(TAG)
                    .debug("onNavigationItemClicked: back button")
                onBackPressedDispatcher.onBackPressed()
            }
            getString(R.string.prao_tick_icon) -> {
                DhsLogger.tag(TAG)
                    .debug("onNavigationItemClicked: done button")
                onDonePressed()
            }
            getString(R.string.prao_add_icon) -> {
                DhsLogger.tag(TAG)
                    .debug("onNavigationItemClicked: add button")
                onAddPressed()
            }
            getString(R.string.helpOutlinedIcon) -> {
                DhsLogger.tag(TAG)
                    .debug("onNavigationItemClicked: help button")
                openHelp()
            }
            getString(R.string.homeIcon) -> {
                DhsLogger.tag(TAG)
                    .debug("onNavigationItemClicked: home button new")
                PraoBridgeHolder.getBridge().didSelectReturnHome()
            }
            getString(R.string.logoutIcon) -> {
                DhsLogger.tag(TAG)
                    .debug("onNavigationItemClicked: logout button")
                PraoBridgeHolder.getBridge().didSelectLogout()
            }
            else -> DhsLogger.tag(TAG)
                .verbose("Unknown navigation item clicked: $itemResid")
        }
    }

    /**
     * Notifies the bridge, then replaces whatever the sliding layout holds with the help view; the
     * next PraoViewUpdater.call clears it again.
     */
    private fun openHelp() {
        PraoBridge.instance.didSelectHelp()

        binding.slidingUpLayout.removeAllViews()
        binding.slidingUpLayout.addView(helpView)
    }

    private fun onDonePressed() {
        // Clearing the flag makes later button events configure buttons at once instead of taking
        // the delayed first-setup path.
        initialButtonSetup = false

        eventBus.post(DoneClickedEvent(false))
        // The bridge call is deferred by 100 ms on the main looper instead of running inside this
        // click handler.
        Handler(Looper.getMainLooper()).postDelayed({ PraoBridgeHolder.getBridge().didSelectDone() }, 100)
    }

    fun onAddPressed() {
        initialButtonSetup = false
        PraoBridgeHolder.getBridge().didSelectAdd()
    }

    @Keep
    fun onEvent(event: GetSessionDataEvent) {
        DhsLogger.tag(TAG).debug("onGetSessionDataEvent()")
        // Removes the sticky copy so the same request is not handled again.
        event.removeSticky()
        sendSessionData()
    }

    private fun sendSessionData() {
        // Goes through the setter, so from here on back presses are sent to the bridge.
        javaScriptReady = true

        // Reads the session from the extras instead of the field, which is null after recreation.
        val extras =
            intent.extras ?: throw RuntimeException("This activity must be created using the buildIntent() factory method.")

        val session =
            extras.getParcelableSupport<Session>("session")
                ?: throw RuntimeException("Can not find session in intent.")

        // Task data is optional and is passed on as null when the launcher supplied none.
        val taskData = extras.getString(EXTRA_TASK_DATA)

        // The bridge call runs on defaultDispatcher, not on the main thread.
        lifecycleScope.launch(defaultDispatcher) {
            PraoBridgeHolder.getBridge().sendSessionData(
                session.crn,
                session.gsk,
                session.baseUrl,
                session.systemDate,
                taskData,
                session.isGenderXStarted,
            )
        }
    }

    @Keep
    fun onEvent(stateEvent: StateEvent) {
        stateEvent.removeSticky()
        choreograph(stateEvent.afterState)
    }

    @Keep
    fun onEvent(helpEvent: HelpEvent) {
        helpEvent.removeSticky()
        // Only updates the content of the help view; it is shown when openHelp adds it to the
        // sliding layout.
        helpView.setHelpHtml(helpEvent.helpHtml)
    }

    @Keep
    fun onEvent(hideHelpEvent: HideHelpEvent) {
        hideHelpEvent.removeSticky()
        hideHelp()
    }

    @Keep
    fun onEvent(loadingEvent: LoadingEvent) {
        loadingEvent.removeSticky()
        // Switches to mainDispatcher before changing the progress container's visibility.
        lifecycleScope.launch(mainDispatcher) {
            binding.progressBarContainer.visibility = if (loadingEvent.isLoading) View.VISIBLE else View.GONE
        }
    }

    @Keep
    fun onEvent(event: ShowDeclarationEvent) {
        // Builds a new bottom sheet dialog for each event; any exception while building or showing
        // it is logged and no dialog appears.
        lifecycleScope.launch(mainDispatcher) {
            try {
                val bottomSheetDialog = BottomSheetDialog(this@PraoMainActivity)
                val binder = DeclarationBinder.create(bottomSheetDialog, event.model)

                binder.setListener(DeclarationListener(binder))

                bottomSheetDialog.apply {
                    setContentView(binder.root)
                    // design_bottom_sheet is the Material container that holds the sheet content;
                    // forcing its behaviour to STATE_EXPANDED opens the sheet fully, and if it is
                    // not found the default state is kept.
                    findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                        val bottomSheetBehaviour = BottomSheetBehavior.from(it)
                        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    show()
                }
            } catch (e: Exception) {
                DhsLogger.tag(TAG).errorWithStack(e, e.message ?: "")
            }
        }
    }

    @Keep
    fun onEvent(event: ShowHistoricalEvent) {
        event.removeSticky()
        // Opens the historical assessment screen and finishes this activity; the session falls
        // back to the intent extras when the field is null after recreation.
        lifecycleScope.launch(mainDispatcher) {
            startActivity(
                HistoricalAssessmentMainActivity.build(
                    this@PraoMainActivity,
                    session ?: intent.extras?.getParcelableSupport<Session>("session"),
                    event.reviewGuid,
                    event.title,
                ),
            )

            finish()
        }
    }

    @Keep
    fun onEvent(event: ShowRightButtonEvent) {
        val fontAwesomeIcon = event.fontAwesomeIcon
        event.removeSticky()
        showNavigationButton(fontAwesomeIcon, getString(R.string.prao_add_icon))
        // The right slot is the add-icon button; it counts as displayed unless the icon is null or
        // named NO_ICON in any letter case, the same test hasVisibleIcon makes.
        rightButtonDisplayed = !((fontAwesomeIcon == null) || fontAwesomeIcon.iconName.equals(ButtonStates.NO_ICON.name, true))
    }

    @Keep
    fun onEvent(event: ShowLeftButtonEvent) {
        val fontAwesomeIcon = event.fontAwesomeIcon
        event.removeSticky()
        showNavigationButton(fontAwesomeIcon, getString(R.string.backIcon))
        // The left slot is the back-icon button, judged by the same null/NO_ICON test.
        leftButtonDisplayed = !((fontAwesomeIcon == null) || fontAwesomeIcon.iconName.equals(ButtonStates.NO_ICON.name, true))
    }

    @Keep
    fun onEvent(event: ShowMiddleButtonEvent) {
        val fontAwesomeIcon = event.fontAwesomeIcon
        event.removeSticky()
        showNavigationButton(fontAwesomeIcon, getString(R.string.prao_tick_icon))
        // The middle slot is the tick-icon button, judged by the same null/NO_ICON test.
        middleButtonDisplayed = !((fontAwesomeIcon == null) || fontAwesomeIcon.iconName.equals(ButtonStates.NO_ICON.name, true))
    }

    @Keep
    fun onEvent(event: TitleEvent) {
        event.removeSticky()
        // The heading is changed on the UI thread.
        runOnUiThread {
            binding.headingText.text = event.title
        }
    }

    private fun showNavigationButton(
        fontAwesomeIcon: FontAwesomeIcon?,
        iconStringResource: String,
    ) {
        // Only the first call takes this path: it shows the pager and configures the button 100 ms
        // later, and later calls configure it at once.
        if (initialButtonSetup) {
            initialButtonSetup = false
            binding.navigationPager.visibility = View.VISIBLE

            Handler(Looper.getMainLooper()).postDelayed(
                {
                    configureBottomNavigationButton(
                        hasVisibleIcon(fontAwesomeIcon),
                        fontAwesomeIcon,
                        iconStringResource,
                    )
                },
                100,
            )
        } else {
            configureBottomNavigationButton(
                hasVisibleIcon(fontAwesomeIcon),
                fontAwesomeIcon,
                iconStringResource,
            )
        }
    }

    private fun configureBottomNavigationButton(
        visible: Boolean,
        fontAwesomeIcon: FontAwesomeIcon?,
        iconStringResource: String,
    ) {
        // The button is found by its icon string; if the result is not a DhsIconButton, nothing is
        // animated or changed.
        val button = binding.navigationPager.findButton(iconStringResource)
        if (button is DhsIconButton) {
            lifecycleScope.launch(mainDispatcher) {
                ButtonAnimator.animate(button, visible, object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)

                        // The button shows only when it is meant to be visible and has an icon,
                        // with text and background taken from the ButtonStates entry for the icon
                        // name; otherwise it is made invisible while the animation starts.
                        if (visible && fontAwesomeIcon != null) {
                            button.visibility = View.VISIBLE
                            (button as TextView).text =
                                lookupButtonIcon(resources, fontAwesomeIcon.iconName)
                            button.background =
                                lookupButtonBackground(resources, fontAwesomeIcon.iconName)
                        } else {
                            button.visibility = View.INVISIBLE
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // When no slot is displayed and the pager is on item 0, it moves to item
                        // 1; the flags are read when the animation ends, not when the animation
                        // was started.
                        if (!rightButtonDisplayed && !middleButtonDisplayed && !leftButtonDisplayed) {
                            if (binding.navigationPager.currentItem == 0) {
                                binding.navigationPager.currentItem = 1
                            }
                        }
                    }
                })
            }
        }
    }

    private fun hasVisibleIcon(fontAwesomeIcon: FontAwesomeIcon?): Boolean =
        fontAwesomeIcon != null && !fontAwesomeIcon.iconName.equals(ButtonStates.NO_ICON.name, true)

    /**
     * The icon name is uppercased with Locale.ROOT to avoid locale-specific case rules, so
     * "no_icon" becomes "NO_ICON"; valueOf throws IllegalArgumentException for a name with no
     * ButtonStates entry.
     */
    private fun lookupButtonBackground(
        res: Resources,
        iconName: String,
    ): Drawable? = ButtonStates.valueOf(iconName.uppercase(Locale.ROOT)).toLocalizedBackground(res)

    private fun lookupButtonIcon(
        res: Resources,
        iconName: String,
    ): String? = ButtonStates.valueOf(iconName.uppercase(Locale.ROOT)).toLocalizedString(res)

    /**
     * True only when remote config has a gender-x-start-date and systemDateLong is at or after its
     * millisecond time; with a start of 1000 and a system date of 1000 it is true, and a missing
     * date gives false.
     */
    private val Session.isGenderXStarted
        get(): Boolean = remoteConfig.getDate("gender-x-start-date")?.let { systemDateLong >= it.time } ?: false

    @Keep
    override fun onEvent(event: ImageFromCameraEvent) {
        DhsLogger.tag(TAG).debug("ImageFromCameraEvent: $event")
        // The sticky event is removed before the base class handles it, so it is not delivered
        // again.
        eventBus.removeStickyEvent(event)

        super.onEvent(event)
    }

    @Keep
    override fun onEvent(event: ImageFromGalleryEvent) {
        DhsLogger.tag(TAG).debug("ImageFromGalleryEvent: $event")
        // Same order as for camera images: remove the sticky event, then let the base class handle
        // it.
        eventBus.removeStickyEvent(event)

        super.onEvent(event)
    }

    private fun choreograph(newState: State) {
        // Recorded before the update runs so onSaveInstanceState saves the latest requested state.
        currentState = newState

        // For example, moving to state A, then B, then A again builds A's updater once and reuses
        // it the second time.
        val c = buttonCallables.getOrPut(newState) { PraoViewUpdater(newState.callable) }
        // The view swap runs on mainDispatcher, so the handlers that call this need not be on the
        // UI thread.
        lifecycleScope.launch(mainDispatcher) { c.call() }
    }

    private fun hideHelp() {
        binding.helpIcon.visibility = View.GONE
        // Passing visible=false with a null icon makes onAnimationStart set the help button
        // invisible.
        configureBottomNavigationButton(false, null, getString(R.string.helpOutlinedIcon))
    }

    /**
     * Wraps a NamedView so choreograph can run it as a Callable that clears the sliding layout and
     * replaces praoFrame's content when needed.
     */
    private inner class PraoViewUpdater(private val praoViewCallable: NamedView) : Callable<Void?> {
        override fun call(): Void? {
            DhsLogger.tag(TAG).debug("%1\$s.call()".format(praoViewCallable.name))

            // Any open help or sliding content is cleared on every state change, even when the
            // main view is kept.
            if (binding.slidingUpLayout.childCount > 0) {
                DhsLogger.tag(TAG)
                    .debug("%1\$s.call() hiding binding.slidingUpLayout".format(praoViewCallable.name))
                binding.slidingUpLayout.removeAllViews()
            }

            // If praoFrame's first child already matches according to
            // NamedView.viewAlreadyShowing, the existing view instance is kept and nothing is
            // rebuilt.
            binding.praoFrame.getChildAt(0)?.takeIf { isViewAlreadyShowing(it) }?.run {
                DhsLogger.tag(TAG).debug("call: View is already being shown. No updates required.")
                return null
            }

            // Otherwise praoFrame is emptied so it holds only the newly built view.
            binding.praoFrame.removeAllViews()
            binding.praoFrame.addView(getView(this@PraoMainActivity))

            return null
        }

        fun getView(context: Context): View = praoViewCallable.getView(context)

        fun isViewAlreadyShowing(view: View): Boolean = praoViewCallable.viewAlreadyShowing(view)
    }

    /*
     * The callback captures the JavaScript-ready flag at creation instead of
     * reading the activity's current value later.
     */
    private inner class BackStackLayoutCallback(
        layoutCallback: SlidingLayoutCallback,
        javaScriptCallback: OnBackPressedCallback,
    ) : SlidingBackStackCallbackBase(
            supportFragmentManager,
            layoutCallback,
            javaScriptCallback,
        ) {
        private val javaScriptReadyAtCreation = javaScriptReady

        override fun isJavaScriptReady() = javaScriptReadyAtCreation
    }

    /**
     * Starts disabled; the javaScriptReady setter turns it on and off.
     */
    private class GoBackCallback : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            PraoBridgeHolder.getBridge().goBack()
        }
    }

    companion object {
        private const val TAG = "PraoMainActivity"

        private const val EXTRA_TASK_DATA = "taskData"

        /**
         * Bundle keys used by onSaveInstanceState and onRestoreInstanceState.
         */
        private const val RESTORE_READY_KEY = "ready"
        private const val RESTORE_CURRENT_STATE_KEY = "currentState"

        /**
         * Builds an intent containing all required extras used to start the prao main activity.
         *
         * @param context Context of caller
         * @param session Session object
         * @return Intent that can be used to start the prao main activity.
         */
        @JvmStatic
        fun buildIntent2(
            context: Context?,
            session: Session?,
            taskData: String?,
        ): Intent {
            SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).timeZone = TimeZone.getTimeZone("Australia/Sydney")
            return Intent(
                context,
                PraoMainActivity::class.java,
            ).apply {
                // Stored under "session", the key that onCreate, sendSessionData and the
                // historical event handler read back.
                putExtra("session", session)
                // Read by sendSessionData and passed to the bridge as taskData.
                putExtra(EXTRA_TASK_DATA, taskData)

                // Runs cleanupPrao on the bridge holder while the intent is being built, before
                // the activity is started.
                PraoBridgeHolder.cleanupPrao()
            }
        }
    }
}
