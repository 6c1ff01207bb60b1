/*
 * Supplies an eight-page pager for the grant notice: seven notice pages and then a get-started
 * page, with pages 1 and 3 built from the fetched outcome. Each page is created lazily on its
 * first request. The BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT flag lets only the visible page reach
 * the resumed state.
 */
package au.gov.welsarix.elvinor.jsp.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.base.core.module.grant.notice.GrantNoticeFifthPageFragment
import app.base.core.module.grant.notice.GrantNoticeFirstPageFragment
import app.base.core.module.grant.notice.GrantNoticeFourthPageFragment
import app.base.core.module.grant.notice.GrantNoticeSecondPageFragment
import app.base.core.module.grant.notice.GrantNoticeSeventhPageFragment
import app.base.core.module.grant.notice.GrantNoticeSixthPageFragment
import app.base.core.module.grant.notice.GrantNoticeThirdPageFragment
import au.gov.welsarix.elvinor.jsp.fragments.JspGetStartedFragment
import au.gov.welsarix.elvinor.jsp.model.JspGrantNoticeOutCome

internal class JspGrantNoticeAdapter(fragmentManager: FragmentManager, outcome: JspGrantNoticeOutCome) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Each lazy holds one instance, so asking getItem again for a position returns the same
     * fragment.
     */
    private val page0 by lazy { GrantNoticeFirstPageFragment() }
    private val page1 by lazy { GrantNoticeSecondPageFragment.newInstance(outcome) }
    private val page2 by lazy { GrantNoticeThirdPageFragment() }
    private val page3 by lazy { GrantNoticeFourthPageFragment.newInstance(outcome) }
    private val page4 by lazy { GrantNoticeFifthPageFragment() }
    private val page5 by lazy { GrantNoticeSixthPageFragment() }
    private val page6 by lazy { GrantNoticeSeventhPageFragment() }
    private val page7 by lazy { JspGetStartedFragment() }

    /**
     * Positions map one to one to the lazies, and any value outside 0 to 7, such as 8, throws.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> page0
        1 -> page1
        2 -> page2
        3 -> page3
        4 -> page4
        5 -> page5
        6 -> page6
        7 -> page7
        else -> throw RuntimeException("Invalid page index: $position")
    }

    /**
     * Must match the number of when branches in getItem, or the pager will ask for a position that
     * throws.
     */
    override fun getCount() = 8
}
