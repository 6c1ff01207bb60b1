package au.gov.welsarix.elvinor.expressplus.app.fragments.anonymous

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.CommonEntryPageActivity
import common.app.core.feature.entry.page.model.EntryPageViewModel
import au.gov.welsarix.elvinor.expressplus.services.dls.fragments.BaseFragment
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger

abstract class AbstractEntryPageFragment : BaseFragment() {

    /**
     * The view model comes from the host activity on first access. The fragment must be attached
     * to a CommonEntryPageActivity by then, or the cast throws ClassCastException.
     */
    val entryPageViewModelLazy: Lazy<EntryPageViewModel> = lazy {
        (activity as CommonEntryPageActivity).entryPageViewModel
    }

    fun getEntryPageViewModel(): EntryPageViewModel = entryPageViewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DhsLogger.tag("AbstractEntryPageFragment").debug("onCreate")
    }
    override fun onPause() {
        super.onPause()
        DhsLogger.tag("AbstractEntryPageFragment").debug("onPause")
        // Explicitly dismiss the keyboard when leaving the Entry Page
        hideSoftKeyboard()
    }
    /**
     * This does nothing when detached or when no view has focus, because the window token comes
     * from the focused view.
     */
    private fun hideSoftKeyboard() {
        val currentActivity = activity ?: return
        val view = currentActivity.currentFocus ?: return
        val imm = currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    companion object
}
