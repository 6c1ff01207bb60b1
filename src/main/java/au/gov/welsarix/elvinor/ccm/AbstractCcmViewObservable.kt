/*
 * Base for observables that watch CCM view model properties for the life of a screen. A subclass
 * lists its properties in propertiesToObserve, and a caller passes a lifecycle owner to
 * registerLifecycle. The annotated handlers then record that list when the owner is created and
 * unobserve it on the view model when the owner is destroyed. setSpannedText is a helper that
 * renders a styled "prefix value" pair into a spannable text view.
 */
package au.gov.welsarix.elvinor.ccm

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.jscore.AbstractJsEngineObservable
import lib.mobile.common.feature.ccm.R
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import lib.mobile.common.ui.text.DhsSpannableTextView
import bridge.observer.JsObservable

/**
 * Base class for CCM View Observables to extend
 */
abstract class AbstractCcmViewObservable(val ccmViewModel: CcmViewModel) : AbstractJsEngineObservable(ccmViewModel), JsObservable {
    private val observedProperties = ArrayList<String>()

    override fun convertToViewName(jsPropertyToObserve: String): String {
        return ccmViewModel.jsProperty(jsPropertyToObserve)
    }

    /**
     * Define the properties that need to be observed in this view
     * returns a list of property names
     */
    abstract val propertiesToObserve: List<String>

    /**
     * Handlers below fire only after this registration, so skipping it means observed properties
     * are never recorded or released.
     */
    fun registerLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
        observedProperties.addAll(propertiesToObserve)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        // Clearing after unobserving keeps a later destroy from unobserving the same names twice.
        if (observedProperties.isNotEmpty()) {
            ccmViewModel.unobserve(*observedProperties.toTypedArray())
            observedProperties.clear()
        }
    }


    /**
     * A null or blank value returns early, leaving the view's existing text untouched. For prefix
     * "Due" and value "20", the text becomes "Due 20", with the prefix style on 0..3 and the value
     * style on 4..6. The separating space is unstyled.
     */
    fun setSpannedText(context: Context, dhsSpannableTextView: DhsSpannableTextView, value: String?, prefixString: String) {
        Logger.forTag(TAG).debug("updateCcmDhsTextViewSpannedString : $value for $prefixString")
        if (value == null || value.isBlank()) {
            return
        }

        val ssb = SpannableStringBuilder()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            val tasPrefix = TextAppearanceSpan(context, R.style.prefixStyle)
            var temp = ssb.length
            ssb.append(prefixString)
            // INCLUSIVE_EXCLUSIVE means text inserted at a span's start joins it, while text
            // appended at its end does not.
            ssb.setSpan(tasPrefix, temp, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            ssb.append(" ")
            val tasValue = TextAppearanceSpan(context, R.style.valueStyle)
            temp = ssb.length
            ssb.append(value)
            ssb.setSpan(tasValue, temp, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            // On older platforms only the value is styled, in bold, and the prefix keeps the
            // view's default look.
            ssb.append("$prefixString ")
            val bss = StyleSpan(Typeface.BOLD)
            var temp = ssb.length
            ssb.append(value)
            ssb.setSpan(bss, temp, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        dhsSpannableTextView.text = ssb
    }
}
