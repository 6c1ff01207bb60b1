/*
 * Runs a four-page onboarding tutorial: a ViewPager2 of page fragments with tab dots, back, next
 * and start buttons, and a skip menu item. Every page change, whether from a swipe, a button or a
 * tab, reaches updateNavigation, which shows or hides the controls for the first, last or middle
 * page. Both start and skip end in finishOnboarding. It writes a preference flag and tells the
 * view model through OnboardingViewObservable. onCreateView sets mPager and viewObservable, and
 * the click and menu handlers depend on both.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.onboarding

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
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import au.gov.welsarix.elvinor.expressplus.libs.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.miravik.onboarding.ReportIncomeOnboardingPage1Fragment
import app.miravik.onboarding.ReportIncomeOnboardingPage2Fragment
import app.miravik.onboarding.ReportIncomeOnboardingPage3Fragment
import app.miravik.onboarding.ReportIncomeOnboardingPage4Fragment
import app.prefs.UserPreferences
import app.mapping.hide
import app.mapping.show

class OnboardingFragment : AbstractMiraVikIncomeFragment() {

    /**
     * Assigned only inside the activity check in onCreateView. The button listeners that read it
     * through the companion helpers are registered in that same block.
     */
    lateinit var mPager: ViewPager2

    /**
     * Kept as a field because finishOnboarding needs it after onCreateView returns. Reading it
     * before onCreateView runs throws, because it is lateinit.
     */
    lateinit var viewObservable: OnboardingViewObservable

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes items that were already in the menu, so only the onboarding menu
        // shows.
        menu.clear()
        inflater.inflate(R.menu.menu_rei_onboarding, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.cam_fragment_onboarding,
            container,
            false
        )

        viewObservable = OnboardingViewObservable(getViewModel(), requireContext()).apply {
            bindLifecycle(viewLifecycleOwner)
        }
        binding.setVariable(307, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are
        // never called.
        setHasOptionsMenu(true)

        activity?.let {
            mPager = binding.root.findViewById(R.id.pager)
            val fragmentManager: FragmentManager = childFragmentManager
            // The child manager makes this fragment the owner of the page fragments.
            mPager.adapter = OnboardingPagerAdapter(fragmentManager)

            val tabLayout: TabLayout = binding.root.findViewById(R.id.tabDots)
            val backButton: View? = binding.root.findViewById(R.id.btn_back)
            val backChevron: View? = binding.root.findViewById(R.id.back_chevron)
            val nextButton: View? = binding.root.findViewById(R.id.btn_next)
            val nextChevron: View? = binding.root.findViewById(R.id.next_chevron)
            val startButton: View? = binding.root.findViewById(R.id.btn_start)

            // The mediator calls this block for each tab, but only the tab at the current item
            // sets the controls. When it attaches, currentItem is 0, so back is hidden and next is
            // shown.
            TabLayoutMediator(tabLayout, mPager) { tab, position ->
                if (position == mPager.currentItem) {
                    updateNavigation(
                        backButton,
                        backChevron,
                        nextButton,
                        nextChevron,
                        startButton,
                        tab,
                        position
                    )
                }
            }.attach()

            // onPageSelected fires for swipes, button clicks and tab taps. getTabAt returns null
            // for a position that has no tab, and in that case nothing is updated.
            mPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    tabLayout.getTabAt(position)?.let { tab ->
                        updateNavigation(
                            backButton,
                            backChevron,
                            nextButton,
                            nextChevron,
                            startButton,
                            tab,
                            position
                        )
                    }
                }
            })

            // The fragment is passed in explicitly because the companion helpers have no instance
            // of their own.
            backButton?.setOnClickListener { view -> goToPreviousPage(this, view) }
            nextButton?.setOnClickListener { view -> goToNextPage(this, view) }
            startButton?.setOnClickListener { view -> handleStartClick(this, view) }
        }

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Skip ends the tutorial the same way the start button does. The click is still passed to
        // super.
        if (item.itemId == R.id.ic_skip) {
            finishOnboarding()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Running this in onResume restores the title each time the user returns to the screen.
        updateTitle(getString(R.string.T58))
    }

    /**
     * Logs the step and stores SHOW_CAM_ONBOARDING_SCREEN as false. It then dispatches the finish
     * action through viewObservable, so it must not run before onCreateView.
     */
    fun finishOnboarding() {
        AppLogger.tag(getLogTag()).log("doOnBoardingDone")
        UserPreferences(requireContext()).putBoolean(PreferencesEnum.SHOW_CAM_ONBOARDING_SCREEN, false)
        viewObservable.notifyTutorialFinished()
    }

    companion object {
        private fun goToPreviousPage(fragment: OnboardingFragment, view: View) {
            // There is no lower bound check here. The back button is hidden on page 0.
            fragment.mPager.currentItem = fragment.mPager.currentItem - 1
        }

        private fun goToNextPage(fragment: OnboardingFragment, view: View) {
            // There is no upper bound check here. The next button is hidden on the last page.
            fragment.mPager.currentItem = fragment.mPager.currentItem + 1
        }

        private fun handleStartClick(fragment: OnboardingFragment, view: View) {
            fragment.finishOnboarding()
        }

        // Shows the back, next and start controls that fit the selected page.
        private fun updateNavigation(
            btnBack: View?,
            backChevron: View?,
            btnNext: View?,
            nextChevron: View?,
            btnStart: View?,
            tab: TabLayout.Tab,
            position: Int
        ) {
            // The positions match the adapter's four pages, so 3 is the last page. If the count
            // changes, this case must change with it. For example, position 2 falls to else: back
            // and next are shown, and start is hidden.
            when (position) {
                0 -> {
                    btnBack?.hide()
                    backChevron?.hide()
                    btnNext?.show()
                    nextChevron?.show()
                    btnStart?.hide()
                }

                3 -> {
                    btnBack?.show()
                    backChevron?.show()
                    btnNext?.hide()
                    nextChevron?.hide()
                    btnStart?.show()
                }

                else -> {
                    btnBack?.show()
                    backChevron?.show()
                    btnNext?.show()
                    nextChevron?.show()
                    btnStart?.hide()
                }
            }
        }
    }

    /**
     * Declared inner so that it can read the fragment's viewLifecycleOwner. The pages are
     * therefore bound to the view's lifecycle, not the fragment's.
     */
    inner class OnboardingPagerAdapter(fm: FragmentManager) :
        FragmentStateAdapter(fm, viewLifecycleOwner.lifecycle) {

        /**
         * This count sets the number of tab dots and the last position that updateNavigation
         * checks.
         */
        override fun getItemCount(): Int = 4

        override fun createFragment(position: Int): Fragment {
            // Any position from 3 up gets the fourth page.
            return when (position) {
                0 -> ReportIncomeOnboardingPage1Fragment()
                1 -> ReportIncomeOnboardingPage2Fragment()
                2 -> ReportIncomeOnboardingPage3Fragment()
                else -> ReportIncomeOnboardingPage4Fragment()
            }
        }
    }
}
