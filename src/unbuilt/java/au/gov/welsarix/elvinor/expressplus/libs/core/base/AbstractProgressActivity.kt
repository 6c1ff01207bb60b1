/*
 * Subscribes the activity to a shared event bus while it is resumed and turns posted events into
 * UI actions: a progress dialog, confirm and alert dialogs, starting intents, back presses, hiding
 * the keyboard and closing for deep links. Registration happens in onResume and ends in onPause,
 * so events are delivered only while the screen is in the foreground. Most handlers remove the
 * sticky event, check isDead, then launch on lifecycleScope and switch to mainDispatcher. The
 * dispatcher fields must be assigned before any such event arrives. Showing and hiding progress is
 * guarded by an atomic flag and paired with the Espresso idling count.
 */
package au.gov.welsarix.elvinor.expressplus.libs.core.base

import android.os.Bundle
import android.widget.EditText
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.common.events.BackPressedEvent
import au.gov.welsarix.elvinor.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.DeepLinkEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HideKeyboardEvent
import au.gov.welsarix.elvinor.common.events.IntentEvent
import au.gov.welsarix.elvinor.common.events.KeyPressedEvent
import au.gov.welsarix.elvinor.common.events.KeyboardEvent
import au.gov.welsarix.elvinor.common.events.ProgressEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DisplayMetricsHelper
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBus2
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.RichTextUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.DialogButton
import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.markdownRenderer
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobile.client.shared.core.progress.dialog.ProgressFragment
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbstractProgressActivity : BaseActivity() {

    private var progressFragment: ProgressFragment? = null
    /**
     * Computed during construction, but javaClass is the runtime subclass, so each subclass gets
     * its own tag.
     */
    private val tag = getClassNameForTag()
    /**
     * True from a successful show claim until the matching hide, which keeps showProgressBar
     * idempotent and the idling increments balanced with decrements.
     */
    private var isLoadingFragmentAlreadyShown = AtomicBoolean(false)

    /**
     * Accessing these before assignment throws UninitializedPropertyAccessException, and the
     * progress, alert, intent, keyboard, back and key handlers all use mainDispatcher.
     */
    lateinit var defaultDispatcher: CoroutineDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    @JvmField
    protected var eventBus: EventBus2 = EventBusManager.getInstance().getEventBus()

    /**
     * Flag to indicate this [AbstractProgressActivity] should be finished if
     * a deep link is actioned.
     */
    open fun activityShouldCloseForDeepLink(): Boolean = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IdlingResourceLifecycleObserver(this, this::class.java.getName())
    }

    public override fun onResume() {
        DhsLogger.getTag(tag).log("onResume")
        super.onResume()
        // The check avoids a second registration when the activity resumes repeatedly without an
        // intervening pause.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    public override fun onPause() {
        DhsLogger.getTag(tag).log("onPause")
        super.onPause()
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    // Log tags are limited to 23 characters.
    private fun getClassNameForTag(): String {
        // For example, a 25-character simple name gives 29 characters here and is cut to the first
        // 23; a result of exactly 23 is returned unchanged by substring.
        var name = "PA::" + javaClass.simpleName
        if (name.length >= 23) {
            name = name.substring(0, 23)
        }
        return name
    }

    /**
     * Retrieve an idling count so that espresso knows we are currently performing a task.
     *
     * @see decrementIdlingCount
     */
    fun incrementIdlingCount() {
        // Uses the same javaClass.name key as decrementIdlingCount, so the counts pair up per
        // subclass.
        EspressoIdlingResource.increment(javaClass.name)
    }

    /**
     * Remove idling count once the async task is finished, so that espresso knows
     * we are no longer doing work and can continue with its automated tests.
     */
    fun decrementIdlingCount() {
        EspressoIdlingResource.decrement(javaClass.name)
    }

    open fun showProgressBar(message: String? = null) {
        DhsLogger.getTag(tag).log("Showing progress..")
        // If it is already showing, then do nothing.
        if (isLoadingFragmentAlreadyShown.compareAndSet(false, true)) {
            incrementIdlingCount()
            try {
                // A failure to hide the keyboard is only logged and does not stop the dialog from
                // showing.
                hideKeyboard()
            } catch (e: Exception) {
                DhsLogger.getTag(tag).warn("Failed to hide keyboard.")
            }
            progressFragment = ProgressFragment.newInstance(message)
            // Back presses cannot dismiss it, so it only goes away through hideProgressBar.
            progressFragment?.isCancelable = false
            try {
                // If show throws, the flag stays true and the idling count stays raised, so a
                // later hide still releases both.
                progressFragment?.show(getSupportFragmentManager(), ProgressFragment.TAG)
            } catch (e: Exception) {
                DhsLogger.getTag(tag).logWarning("Failed to show processing fragment.")
            }
        }
    }

    open fun hideProgressBar() {
        DhsLogger.getTag(tag).log("Hiding progress..")
        // Release the idling count only if the progress fragment was shown.
        if (isLoadingFragmentAlreadyShown.compareAndSet(true, false)) {
            decrementIdlingCount()
        }
        // Dismissal runs even when the flag was already false, and progressFragment is not
        // cleared, so a later call dismisses the same instance again inside this try.
        try {
            progressFragment?.let {
                it.dismiss()
                // commitAllowingStateLoss lets the removal go through even after the activity
                // state has been saved.
                supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            DhsLogger.getTag(tag).logException(e, "Failed to remove progress bar.")
        }
    }

    @Keep
    fun onEvent(event: BackPressedEvent?) {
        DhsLogger.getTag(tag).log("received BackPressedEvent")
        // The sticky event is removed before the isDead check, so a dying activity still consumes
        // it.
        event?.removeSticky()
        // Bail out if activity is dying.
        if (isDead()) return
        // lifecycleScope cancels the coroutine if the activity is destroyed before it runs.
        lifecycleScope.launch { handleBackPressedEvent() }
    }

    @Keep
    open fun onEvent(event: ConfirmEvent) {
        DhsLogger.getTag(tag).log("received ConfirmEvent")
        // Bail out if activity is dying.
        if (isDead()) return
        // Remove sticky event so that it does not persist.
        event.removeSticky()
        val dialog = DhsDialog.create()
                .title(event.title)
        when {
            // Rich text goes through RichTextUtils, while other messages are rendered as markdown.
            event.isRichText -> dialog.message(RichTextUtils.parse(event.message))
            else -> dialog.message(DhsMarkdown.render(this, event.message))
        }
        // The positive button comes first in the primary style and the negative one second in the
        // secondary style.
        dialog.buttons(
                getButton(
                        event.positiveButtonText,
                        R.style.bt_button_primary_modal_warning,
                        event.onPositiveButtonClickListener
                ),
                getButton(
                        event.negativeButtonText,
                        R.style.bt_button_secondary_modal_warning,
                        event.onNegativeButtonClickListener
                )
        )
        dialog.show(this)
    }

    /**
     * A null listener gives a button whose click callback does nothing.
     */
    private fun getButton(buttonText: String, buttonStyle: Int, buttonClickListener: OnClickListener?)
            = DialogButton(buttonText, buttonStyle) { buttonClickListener?.onClick() }

    @Keep
    fun onEvent(event: IntentEvent?) {
        DhsLogger.getTag(tag).log("received IntentEvent")
        event?.removeSticky()
        // Bail out if activity is dying.
        if (isDead() || event == null) return
        lifecycleScope.launch { handleIntentEvent(event) }
    }

    @Keep
    fun onEvent(event: KeyboardEvent?) {
        DhsLogger.getTag(tag).log("received KeyboardEvent")
        event?.removeSticky()
        // Bail out if activity is dying.
        if (isDead() || event == null) return
        lifecycleScope.launch { handleKeyboardEvent(event) }
    }

    @Keep
    fun onEvent(event: AlertEvent?) {
        DhsLogger.getTag(tag).log("received AlertEvent")
        // Unlike the other handlers, the sticky event is kept when the activity is dead or the
        // event is null.
        if (!isDead() && event != null) {
            event.removeSticky()
            lifecycleScope.launch { handleAlertEvent(event) }
        }
    }

    @Keep
    fun onEvent(event: KeyPressedEvent?) {
        DhsLogger.getTag(tag).log("received KeyPressedEvent")
        event?.removeSticky()
        // Bail out if activity is dying.
        if (isDead() || event == null) return
        lifecycleScope.launch { handleKeyPressedEvent(event) }
    }

    @Keep
    open fun onEvent(event: ProgressEvent) {
        DhsLogger.getTag(tag).log("received ProgressEvent(" + event.isVisible + ")")
        event.removeSticky()
        // Bail out if activity is dying.
        if (isDead()) return
        // The launch itself runs on mainDispatcher, because show and hide touch the fragment
        // manager.
        lifecycleScope.launch(mainDispatcher) {
            if (event.isVisible) {
                showProgressBar(event.message)
            } else {
                hideProgressBar()
            }
        }
    }

    /**
     * Hide the keyboard overlay for this screen.
     */
    @Keep
    open fun onEvent(event: HideKeyboardEvent) {
        // There is no isDead check here, and the keyboard is hidden synchronously on the
        // delivering thread.
        event.removeSticky()
        hideKeyboard()
    }

    fun hideKeyboard() {
        val view = currentFocus
        // Only an EditText with focus is handled; any other focused view or no focus leaves the
        // keyboard alone.
        if (view is EditText) {
            DisplayMetricsHelper.getInstance().hideKeyboard(this, view)
        }
    }

    @Keep
    open fun onEvent(event: DeepLinkEvent) {
        // This line is logged whether or not the activity then closes.
        DhsLogger.getTag(tag).log("Ignoring onEvent(DeepLinkEvent('" + event.getTarget().name + "')) as we are not the landing page.")
        // When closing, the sticky event is left in place for another subscriber; otherwise it is
        // consumed here.
        if (activityShouldCloseForDeepLink()) {
            finish()
        } else {
            DhsLogger.getTag(tag).log("Not closing activity to action deep link.")
            event.removeSticky()
        }
    }

    private suspend fun handleKeyboardEvent(keyboardEvent: KeyboardEvent) {
        withContext(mainDispatcher) {
            // Events asking to show the keyboard are ignored; only hide requests act.
            if (!keyboardEvent.isShow()) hideKeyboard()
        }
    }

    private suspend fun handleAlertEvent(alertEvent: AlertEvent) = withContext(mainDispatcher) {
        val button = DialogButton(alertEvent.buttonText, R.style.bt_button_primary_modal_warning) {
            alertEvent.onClickListener?.onClick()
        }
        val dialog = DhsDialog.create()
                .title(alertEvent.title)
                .cancelable(alertEvent.isCancelable())
                .buttons(button)
        when {
            alertEvent.isRichText -> {
                // In contrast to ConfirmEvent, rich text here is rendered as markdown, and other
                // text is shown plain.
                val markdownRenderer = markdownRenderer(this@AbstractProgressActivity)
                dialog.message(markdownRenderer.render(alertEvent.message))
            }
            else -> dialog.plainMessage(alertEvent.message)
        }
        dialog.show(this@AbstractProgressActivity)
    }

    private suspend fun handleIntentEvent(intentEvent: IntentEvent) {
        withContext(mainDispatcher) { startActivity(intentEvent.intent) }
    }

    private suspend fun handleBackPressedEvent() {
        withContext(mainDispatcher) { onBackPressedDispatcher.onBackPressed() }
    }

    private suspend fun handleKeyPressedEvent(keyPressedEvent: KeyPressedEvent) {
        withContext(mainDispatcher) {
            // Only a key value of 1 triggers a back press; every other value is ignored.
            if (keyPressedEvent.key == 1) onBackPressedDispatcher.onBackPressed()
        }
    }

    fun isDead(): Boolean {
        // Event handlers use this check to drop work once the activity is finishing or already
        // destroyed.
        return isFinishing() || isDestroyed()
    }

}
