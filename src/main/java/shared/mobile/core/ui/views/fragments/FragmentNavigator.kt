package shared.mobile.core.ui.views.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Shows fragments in an activity's container with the given animations.
 */
class FragmentNavigator private constructor() {

    fun showFragment(activity: FragmentActivity, fragment: Fragment, tag: String?, enterAnim: Int, exitAnim: Int,
                     popEnterAnim: Int, popExitAnim: Int, addToBackStack: Boolean, containerId: Int, allowsStateLoss: Boolean) {
        val transaction = activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
            .replace(containerId, fragment, tag)
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        if (allowsStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
    }

    /**
     * Shows a flow's first screen without animation. It goes on the back stack, so the flow can
     * tell that only its first screen is left.
     */
    fun showFirstFragment(activity: FragmentActivity, fragment: Fragment, tag: String?, animate: Boolean,
                          containerId: Int, allowsStateLoss: Boolean) {
        showFragment(activity, fragment, tag, 0, 0, 0, 0, true, containerId, allowsStateLoss)
    }

    /** The fragment in the activity's container that was added last, or null. */
    fun getCurrentFragment(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.fragments.lastOrNull { it.id != 0 }

    /** The visible fragment added last, or null when none is showing. */
    fun getActiveFragment(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.fragments.lastOrNull { it.isVisible }

    /** The fragment that the back stack entry at index added, or null. */
    fun getFragmentAt(activity: FragmentActivity, index: Int): Fragment? {
        val manager = activity.supportFragmentManager
        return manager.findFragmentByTag(manager.getBackStackEntryAt(index).name)
    }

    /** Pops the top back stack entry (flags as FragmentManager's), at once when immediate. */
    fun popBackStack(activity: FragmentActivity, flags: Int, immediate: Boolean) {
        val manager = activity.supportFragmentManager
        if (immediate) manager.popBackStackImmediate(null, flags) else manager.popBackStack(null, flags)
    }

    companion object {
        private val instance = FragmentNavigator()

        @JvmStatic
        fun getInstance(): FragmentNavigator = instance
    }
}
