package shared.app.core.feature.pager.adapter.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The landing page's five tabs as pager pages; [getFragment] gives each page's fragment. */
class FragmentPageAdapter(
    fragmentManager: FragmentManager,
    private val getFragment: (position: Int) -> Fragment
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = PAGE_COUNT

    override fun getItem(position: Int): Fragment = getFragment(position)

    companion object {
        const val PAGE_COUNT = 5
    }
}
