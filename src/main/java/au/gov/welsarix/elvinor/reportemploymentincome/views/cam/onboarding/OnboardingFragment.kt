/*
 * Hosts a five-page onboarding tutorial in a ViewPager with tab indicators, previous, next and
 * done buttons, and a finish menu item. The pager adapter creates each page fragment by position.
 * OnboardingPageListener toggles the buttons on each page change and writes onLastPage back into
 * this fragment. Finishing, from either the done button or the menu item, clears the
 * show-onboarding preference and then asks OnboardingViewObservable to dispatch the finish action.
 * viewObservable is lateinit and set in onCreateView, so finishOnboarding needs the view to have
 * been created first.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import com.google.android.material.tabs.TabLayout
import app.prefs.PreferenceStore
import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.MenuIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.ViewIds
import app.shared.core.features.reportincome.ui.onboarding.pages.OnboardingPageFiveFragment
import app.miravik.onboarding.ReportIncomeOnboardingPage4Fragment as OnboardingPageFourFragment
import app.miravik.onboarding.ReportIncomeOnboardingPage1Fragment as OnboardingPageOneFragment
import app.miravik.onboarding.ReportIncomeOnboardingPage3Fragment as OnboardingPageThreeFragment
import app.miravik.onboarding.ReportIncomeOnboardingPage2Fragment as OnboardingPageTwoFragment
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class OnboardingFragment : AbstractMiraVikIncomeFragment() {
    private lateinit var mPager: ViewPager
    private lateinit var viewObservable: OnboardingViewObservable
    /**
     * Written by OnboardingPageListener on every scroll callback. It is true while the pager
     * reports position 4 and false for any other position.
     */
    var onLastPage: Boolean = false

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes any items already in the menu, so only the onboarding menu's
        // items are shown.
        menu.clear()
        inflater.inflate(MenuIds.menu_onboarding, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_onboarding, container, false)
        viewObservable = OnboardingViewObservable(viewModel, requireContext())
        viewObservable.registerLifecycleObserver(viewLifecycleOwner)
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.setLifecycleOwner(viewLifecycleOwner)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
        // The pager, tabs and buttons are wired only while an activity is attached; otherwise the
        // binding root is returned unwired.
        activity?.let {
            mPager = binding.root.findViewById<View>(ViewIds.onboarding_pager) as ViewPager
            // Using childFragmentManager keeps the page fragments owned by this fragment rather
            // than by the activity.
            mPager.adapter =
                OnboardingPagerAdapter(childFragmentManager)
            val tabLayout : TabLayout? = binding.root.findViewById<View>(ViewIds.onboarding_tabs) as? TabLayout
            // Passing true makes the tabs repopulate whenever the pager's adapter changes.
            tabLayout?.setupWithViewPager(mPager, true)

            // Each control is looked up as nullable, so a layout that lacks one leaves it unwired,
            // and the listener skips it.
            val previousButton: View? = binding.root.findViewById(ViewIds.button_previous)
            val previousExtraView: View? = binding.root.findViewById(ViewIds.previous_extra)
            val nextButton: View? = binding.root.findViewById(ViewIds.button_next)
            val nextExtraView: View? = binding.root.findViewById(ViewIds.next_extra)
            val doneButton: View? = binding.root.findViewById(ViewIds.button_done)

            // ViewPager clamps the new index to the range 0 to 4. Pressing previous on page 0, or
            // next on page 4, therefore leaves the page unchanged.
            previousButton?.setOnClickListener {
                mPager.currentItem -= 1
            }

            nextButton?.setOnClickListener {
                mPager.currentItem += 1
            }

            doneButton?.setOnClickListener {
                finishOnboarding()
            }

            // onPageSelected does not fire for the starting page, so the layout's own visibility
            // settings apply until the first page change.
            mPager.addOnPageChangeListener(
                OnboardingPageListener(
                    previousButton, previousExtraView, nextButton, nextExtraView, doneButton, this, binding
                )
            )
        }

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ViewIds.action_finish_onboarding) {
            finishOnboarding()
        }
        // The finish item also falls through to super, so the value returned is whatever the base
        // class returns.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        setActionBarTitle(getString(StringIds.T58))
    }

    fun finishOnboarding() {
        Logger.tag(className).debug("doOnBoardingDone")
        // The flag is stored before the dispatch, so it is saved whatever the view model does with
        // the action.
        PreferenceStore.getInstance().setBoolean(PreferencesEnum.SHOW_CAM_ONBOARDING_SCREEN, false)
        viewObservable.finishTutorial()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed. The count of 5
     * must match OnboardingPageListener, which treats position 4 as the last page.
     */
    inner class OnboardingPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return 5
        }

        /**
         * Positions 0 to 3 map to pages one to four. Position 4, or any other value, falls to the
         * else branch and gives page five.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> OnboardingPageOneFragment()
                1 -> OnboardingPageTwoFragment()
                2 -> OnboardingPageThreeFragment()
                3 -> OnboardingPageFourFragment()
                else -> OnboardingPageFiveFragment()
            }
        }
    }
}
