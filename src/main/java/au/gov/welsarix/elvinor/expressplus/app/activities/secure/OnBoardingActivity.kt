/*
 * Runs a three-page onboarding flow. A ViewPager2 fed by OnboardingPagerAdapter shows one fragment
 * per page, with tab dots mirroring it, and Back and Next buttons move the pager.
 * PageChangeListener, registered in onCreate and unregistered in onDestroy, sets which buttons
 * show on each page and can also end the flow from the last page. Skip, Finish and that listener
 * all leave through exitOnboarding, which records the preference and closes the activity.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import au.gov.welsarix.elvinor.common.preferences.AppPreferences
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.centrelinkexpressplus.R

import com.google.android.material.tabs.TabLayoutMediator

import app.databinding.OnBoardingBinding
import onboarding.FirstPageFragment
import onboarding.LastPageFragment
import onboarding.SecondPageFragment

class OnBoardingActivity: OnBoardingBaseActivity()  {
    companion object {
    }

    /**
     * Assigned in onCreate; the click handlers, page listener and onDestroy all read it, so they
     * rely on onCreate having run.
     */
    private lateinit var binding: OnBoardingBinding
    private val pageChangeListener = PageChangeListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.tag("OnBoardingActivity").log("onCreate")

        binding = OnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.pager.adapter = OnboardingPagerAdapter()

        // The tabs only act as page dots and need no setup
        TabLayoutMediator(binding.tabDots, binding.pager) { _, _ -> }.attach()

        // Wire up button clicks
        binding.btnBack.setOnClickListener { binding.pager.setCurrentItem(binding.pager.currentItem - 1) }
        // PageChangeListener hides Next on the last page, so a tap here normally moves from page 0
        // to 1 or from 1 to 2.
        binding.btnNext.setOnClickListener { binding.pager.setCurrentItem(binding.pager.currentItem + 1) }
        binding.btnSkip.setOnClickListener { exitOnboarding() }
        binding.btnFinish.setOnClickListener { exitOnboarding() }

        binding.pager.registerOnPageChangeCallback(pageChangeListener)

        // The callback is always enabled, so the system Back gesture never falls through to
        // closing the activity: on page 0 it does nothing, and on other pages it steps back one
        // page.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        binding.pager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    private fun exitOnboarding() {
        Logger.tag("OnBoardingActivity").log("doOnBoardingDone")
        // The flag is written as the text "false" through setString rather than as a boolean.
        AppPreferences.getInstance().setString(PreferencesEnum.SHOW_ONBOARDING_SCREEN, "false")
        finish()
        overridePendingTransition(R.anim.bm_nav_slide_in_right, R.anim.bm_nav_slide_out_left)
    }

    private fun navigateBack() {
        // If we are not on the first page then go backwards
        if (binding.pager.currentItem > 0) {
            binding.pager.currentItem = binding.pager.currentItem - 1
        }
    }

    inner class OnboardingPagerAdapter : FragmentStateAdapter(this@OnBoardingActivity) {
        /**
         * The count of 3 must stay in step with the hardcoded index 2 in PageChangeListener, which
         * treats that index as the last page.
         */
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> FirstPageFragment()
            1 -> SecondPageFragment()
            else -> LastPageFragment()
        }
    }

    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        /**
         * Records whether the previous onPageScrolled call reported position 2; it starts false,
         * so the first such call only arms it.
         */
        private var wasOnLastPage: Boolean = false

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Two consecutive callbacks with position 2 cause an exit: the first sets the flag,
            // and the next one sees it set and calls exitOnboarding. A callback at any other
            // position clears the flag, so the sequence 2, then 1, then 2 does not exit.
            wasOnLastPage = if (position == 2) {
                if (wasOnLastPage) {
                    Logger.tag("OnBoardingActivity").log("posting close event")
                    exitOnboarding()
                }
                true
            } else false
        }
        override fun onPageSelected(position: Int) {
            // Page 0 hides Back, page 2 swaps Next and Skip for Finish, and any other page shows
            // Back, Next and Skip.
            when(position) {
                0 -> {
                    binding.btnBack.visibility = View.GONE
                    binding.btnNext.visibility = View.VISIBLE
                    binding.btnSkip.visibility = View.VISIBLE
                    binding.btnFinish.visibility = View.GONE
                }
                2 -> {
                    binding.btnBack.visibility = View.VISIBLE
                    binding.btnNext.visibility = View.GONE
                    binding.btnSkip.visibility = View.GONE
                    binding.btnFinish.visibility = View.VISIBLE
                }
                else -> {
                    binding.btnBack.visibility = View.VISIBLE
                    binding.btnNext.visibility = View.VISIBLE
                    binding.btnSkip.visibility = View.VISIBLE
                    binding.btnFinish.visibility = View.GONE
                }
            }
        }
    }



}
