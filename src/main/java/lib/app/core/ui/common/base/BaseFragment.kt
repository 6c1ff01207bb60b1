package lib.app.core.ui.common.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import au.gov.welsarix.elvinor.common.events.OnFragmentDetachedEvent

/**
 * Base of the document screens' fragments. A fragment may handle the back key itself, and may
 * leave a result that is posted with its OnFragmentDetachedEvent when it leaves the activity.
 */
open class BaseFragment : Fragment() {

    private var result: Bundle? = null

    /** True when the fragment handled the back key; false lets the activity handle it. */
    open fun onBackPressed(): Boolean = false

    fun sendResult(key: String, value: String?) {
        val extras = result ?: Bundle().also { result = it }
        extras.putString(key, value)
    }

    override fun onDetach() {
        super.onDetach()
        OnFragmentDetachedEvent(javaClass.canonicalName, result).postSticky()
    }
}
