/*
 * Turns bus events received by the onEvent overloads into screen actions: an upgrade event opens a
 * confirm dialog, a help event opens a local web page, options and alphabetic options events open
 * a key-value picker, and a history event stores a receipt. Each handler logs, returns early when
 * isDead() reports true, and does its UI work inside lifecycleScope.launch, so the work is tied to
 * this activity's lifecycle. Fragments are shown through the FragmentLookup singleton with the
 * same slide-in and slide-out animations. Only the history path stores data, posts a follow-up
 * event and records analytics.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.context

import analytics.Analytics
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.common.events.AlphabeticOptionsEvent
import au.gov.welsarix.elvinor.common.events.GenerateTaskEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HelpEvent
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.events.OptionsEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.fragments.KeyValueFragment
import au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.KeyValue
import au.gov.welsarix.elvinor.common.presentationmodel.history.HistoryHelper
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.FragmentLookup
import au.gov.welsarix.elvinor.expressplus.libs.core.base.BaseActivity
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.network.events.UpgradeEvent
import au.gov.welsarix.centrelinkexpressplus.R
import app.fragments.AlphabeticKeyValueFragment
import app.fragments.ConfirmDialogFragment
import app.fragments.WebViewFragment
import kotlinx.coroutines.launch

/** This class handles all events related to Express Plus business logic
 */
abstract class CustomActivity : BaseActivity() {

    /**
     * @param event        this is the HistoryEvent - this method will trigger the analytics for that log
     */
    private fun logAnalytics(event:HistoryEvent) {
        // A receipt or field that is null becomes the literal text "<null>", so the analytics map
        // always gets three non-null strings.
        val title = event.receipt?.title ?: "<null>"
        val timestamp = event.receipt?.dateStampTxt ?: "<null>"
        val description = event.receipt?.description ?: "<null>"

        // This is called only after a non-null receipt was stored, but its title, date stamp or
        // description may still be null.
        Analytics.trackEvent("historyEvent",
                mapOf("title" to title,
                        "timestamp" to timestamp,
                        "description" to description
                )
        )
    }

    /**
     * Shows the upgrade app fragment
     *
     * @param event        this is the UpgradeEvent whose message is shown
     */
    @Keep
    fun onEvent(event: UpgradeEvent?) {
        Logger.tag(TAG).debug("Received UpgradeEvent: $event")
        // The event parameter is nullable, so a null event ends the handler here, as does isDead()
        // returning true. In both cases removeSticky is not called.
        if (isDead() || event == null) {
            return
        }
        // removeSticky runs only after both checks have passed, and before the dialog is launched.
        event.removeSticky()
        lifecycleScope.launch {
            val confirmDialogFragment = ConfirmDialogFragment.newInstance(event.message)
            // Unlike the other handlers, the container is fixed to overlayFragmentHolder rather
            // than taken from the event, and the last argument is true instead of false.
            FragmentLookup.getInstance().showFragment(this@CustomActivity,  confirmDialogFragment, "UpgradeAppFragment",R.anim.bottom_slide_in, 0, 0, R.anim.bottom_slide_out, true, R.id.overlayFragmentHolder, true)
        }
    }

    /**
     * @param event        this is the HelpEvent whose page is loaded in the LocalWebpageFragment
     */
    @Keep
    fun onEvent(event: HelpEvent) {
        Logger.tag(TAG).debug("received HelpEvent")
        // eventBus.c receives the event before the isDead() check, so this call happens even when
        // the rest of the handler is skipped.
        eventBus.c(event)
        if (isDead()) {
            return
        }
        lifecycleScope.launch {
            // The keyboard is hidden before the page fragment is shown.
            hideKeyboard()
            FragmentLookup.getInstance().showFragment(
                    this@CustomActivity,  WebViewFragment.newInstance(
                    event.title,
                    event.resId,
                    R.layout.fragment_local_webpage_close
            ), "LocalWebpageFragment", R.anim.bottom_slide_in, 0, 0, R.anim.bottom_slide_out, true, event.containerId, false)
        }
    }

    /**
     * @param event        This is the OptionsEvent that will load in the KeyValueFragment
     */
    @Keep
    fun onEvent(event: OptionsEvent) {
        Logger.tag(TAG).debug("received OptionsEvent")
        eventBus.c(event)
        if (isDead()) {
            return
        }
        lifecycleScope.launch {
            hideKeyboard()
            // A new KeyValue is built for each event, and the event's listener is passed on, so
            // the selection goes back to whoever posted the event.
            val keyValue = KeyValue()
            keyValue.setTitle(event.title)
            keyValue.setOptions(event.options)
            keyValue.setOnOptionSelectedListener(event.onOptionSelectedListener)
            FragmentLookup.getInstance().showFragment(
                    this@CustomActivity,
                    KeyValueFragment.newInstance(keyValue),
                    "KeyValueFragment", R.anim.bottom_slide_in, 0, 0, R.anim.bottom_slide_out, true, event.containerId, false)
        }
    }

    /**
     * @param event        This is the AlphabeticOptionsEvent that will load in the AlphabeticKeyValueFragment
     */
    @Keep
    fun onEvent(event: AlphabeticOptionsEvent) {
        Logger.tag(TAG).debug("received AlphabeticOptionsEvent")
        eventBus.c(event)
        if (isDead()) {
            return
        }
        Logger.tag(TAG).debug("received AlphabeticOptionsEvent")
        lifecycleScope.launch {
            hideKeyboard()
            val keyValue = KeyValue()
            keyValue.setTitle(event.title)
            keyValue.setOptions(event.options)
            keyValue.setOnOptionSelectedListener(event.onOptionSelectedListener)
            // Built the same way as the OptionsEvent path; only the fragment class and its tag
            // differ.
            FragmentLookup.getInstance().showFragment(
                    this@CustomActivity,
                    AlphabeticKeyValueFragment.newInstance(keyValue),
                    "AlphabeticKeyValueFragment", R.anim.bottom_slide_in, 0, 0, R.anim.bottom_slide_out, true, event.containerId, false)
        }
    }

    /**
     * @param event        this is the HistoryEvent carrying the Receipt that is passed to HistoryHelper
     */
    @Keep
    open fun onEvent(event: HistoryEvent) {
        Logger.tag(TAG).debug("received HistoryEvent")
        eventBus.c(event)
        if (isDead()) {
            return
        }
        lifecycleScope.launch {
            // A null receipt is only logged under the history tag, so nothing is stored, no
            // GenerateTaskEvent is posted and no analytics are sent.
            event.receipt.let {
                when (it) {
                    null -> Logger.tag(HISTORY_EVENT_HANDLER).error("Did not find receipt from evene:$event")
                    else -> {
                        HistoryHelper.addReceipt(this@CustomActivity, it)
                        // Posted as sticky after the receipt is added, carrying true.
                        GenerateTaskEvent(true).postSticky()
                        logAnalytics(event)
                    }
                }
            }
        }
    }

    /**
     * TAG is used by every handler's log line, and HISTORY_EVENT_HANDLER is used only for the
     * missing-receipt error.
     */
    companion object {
        private const val HISTORY_EVENT_HANDLER = "HistoryEventHandler"
        private const val TAG = "CustomActivity"
    }
}
