package au.gov.welsarix.elvinor.expressplus.libs.common.context

import android.os.Bundle
import au.gov.welsarix.elvinor.expressplus.libs.common.model.navigation.Item
import au.gov.welsarix.widget.Navigation
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.CommonUtilsProvider
import au.gov.welsarix.elvinor.expressplus.libs.core.base.BaseFragment
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

/**
 * A fragment to use with NavigationActivity, this fragment registers itself with the NavigationActivity
 */
open class NavigationFragment : BaseFragment() {

    companion object {
        /**
         * putInt is used on fragment arguments to specify the navigation resource
         */
        const val kNavigationMenuResourceId = "navigationMenuResourceId"

        private const val TAG = "NavigationFragment"
    }

    var navigation: Navigation? = null

    /**
     * Reads the navigation resource id from the fragment arguments.
     * @return Int: The navigation resource id, or 0 when no arguments are set
     */
    fun getNavigationMenuResourceId(): Int {
        // Bundle.getInt also gives 0 when the key is absent, so a missing id and missing arguments
        // look the same.
        return arguments?.getInt(kNavigationMenuResourceId) ?: 0
    }

    /**
     * This method must be overridden if a custom implementation on the navigation click is needed
     * @param item: The item that was clicked
     * @return Boolean: false by default
     */
    open fun onNavigationItemClicked(item: Item): Boolean {
        Logger.tag(TAG).d("Clicked on Navigation item $item")
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The resource id is 0 when the fragment has no arguments, and the lookup still runs with
        // that value. It needs an attached context, so it is done here rather than at
        // construction.
        navigation = CommonUtilsProvider.get().getNavigation(getNavigationMenuResourceId(), requireContext())
    }

    /**
     * In onResume we are registering this fragment to NavigationActivity
     */
    override fun onResume() {
        super.onResume()
        // This registers again on every resume, not just once. Hosts other than NavigationActivity
        // are skipped without error.
        when(val activity = activity) {
            is NavigationActivity -> activity.registerNavigationFragment(this)
        }
    }
}
