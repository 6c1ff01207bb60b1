package au.gov.welsarix.elvinor.common.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Where back goes natively: a screen shown over the activity on its back stack (a document upload,
 * for one) is closed first; with none, the activity's own flow decides.
 */
class BackNavigationUtils private constructor() {

    /** The fragment that back closes, or null when the activity's back stack is empty. */
    fun getBackTarget(activity: FragmentActivity): Fragment? {
        val fragmentManager = activity.supportFragmentManager
        return if (fragmentManager.backStackEntryCount > 0) fragmentManager.fragments.lastOrNull() else null
    }

    companion object {
        private val instance = BackNavigationUtils()

        @JvmStatic
        fun getInstance(): BackNavigationUtils = instance
    }
}
