package au.gov.welsarix.update.employment.income.viewobservables

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.jscore.AbstractJsEngineObservable
import au.gov.welsarix.update.employment.income.UpdateEmploymentIncomeViewModel
import common.lifecycle.ViewObservable

/**
 * Common JS Engine to Java view observable.
 *
 *
 * Registers the observable ids when the view is created and unobserves them when it is destroyed.
 */
abstract class AbstractUpdateEmploymentIncomeViewObservable(private val updateEmploymentIncomeViewModel: UpdateEmploymentIncomeViewModel) : AbstractJsEngineObservable(updateEmploymentIncomeViewModel), ViewObservable {
    /**
     * Holds the ids registered on create so that destroy can unobserve exactly those ids.
     */
    private val observedProperties: MutableList<String> = ArrayList()
    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun convertToViewName(jsPropertyToObserve: String): String {
        return updateEmploymentIncomeViewModel.jsProperty(jsPropertyToObserve)
    }

    /**
     * Provides the list of Ids this observable operates on.
     */
    abstract fun getObservableIds(): List<String>

    /**
     * Invoked when the view is created.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
        // Ids are appended on every ON_CREATE. The list is cleared on destroy, so a later
        // re-create does not duplicate them.
        observedProperties.addAll(getObservableIds())
    }

    /**
     * Invoked when the view is destroyed to unobserve the registered ids.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        // Skips the unobserve call when nothing was registered.
        if (observedProperties.isNotEmpty()) {
            updateEmploymentIncomeViewModel.unobserve(*observedProperties.toTypedArray())
            observedProperties.clear()
        }
    }

    fun stringFromJson(key: String, escape: Boolean = true, defaultString: String = ""): String {
        // Turns the two-character sequence backslash-n into a real line break, so "a\nb" in the
        // JSON text shows as two lines.
        return updateEmploymentIncomeViewModel.getNativeString(key, escape, defaultString).replace("\\n", "\n")
    }

    fun getReportingPeriodText(isBenefitReporter: Boolean, reportingPeriod: String?, agentName: String? = null): Spannable {
        // Non-benefit reporters and blank periods get an empty text. Otherwise the text is the
        // header, a newline, the bold period, and the agent name after a blank line if one is
        // given.
        return if (isBenefitReporter && !reportingPeriod.isNullOrEmpty()) {
            SpannableStringBuilder()
                .append(stringFromJson("ReportingPeriodHeader", false) + "\n")
                .apply {
                    // Only the reporting period itself is shown in bold
                    val start = length
                    append(reportingPeriod)
                    // SPAN_INCLUSIVE_EXCLUSIVE does not grow at its end, so the agent name
                    // appended next stays regular weight.
                    setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }.append(if (!agentName.isNullOrBlank()) "\n\n${agentName}" else "")
        } else SpannableString("")
    }
}
