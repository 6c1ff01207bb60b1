/*
 * Keeps the onboarding controls in step with the pager. onPageSelected shows or hides the
 * previous, next and done views for each position, and any null view is skipped. onPageScrolled
 * records in the fragment whether the pager is at position 4. The binding parameter is accepted
 * but not kept.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.onboarding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.base.ui.helper.ViewUtils

internal class OnboardingPageListener(
    private val previousButton: View?,
    private val previousExtraView: View?,
    private val nextButton: View?,
    private val nextExtraView: View?,
    private val doneButton: View?,
    private val fragment: OnboardingFragment,
    binding: ViewDataBinding) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int,
                                positionOffset: Float, positionOffsetPixels: Int) {
        // Any other position resets the flag. For example, dragging from page 4 back toward page 3
        // reports position 3 and sets fragment.onLastPage to false.
        var onLastPage = false
        if (position == 4) {
            // Only logged when the last page was already reached before
            if (fragment.onLastPage) {
                Logger.tag(fragment.className).debug("posting close event")
            }
            onLastPage = true
        }
        fragment.onLastPage = onLastPage
    }

    override fun onPageSelected(position: Int) {
        // Page 0 hides previous and done. Page 4 replaces next with done. Pages 1 to 3 show
        // previous and next and hide done.
        when (position) {
            0 -> {
                previousButton?.let { ViewUtils.hide(it) }
                previousExtraView?.let { ViewUtils.hide(it) }
                nextButton?.let { ViewUtils.show(it) }
                nextExtraView?.let { ViewUtils.show(it) }
                doneButton?.let { ViewUtils.hide(it) }
            }
            4 -> {
                previousButton?.let { ViewUtils.show(it) }
                previousExtraView?.let { ViewUtils.show(it) }
                nextButton?.let { ViewUtils.hide(it) }
                nextExtraView?.let { ViewUtils.hide(it) }
                doneButton?.let { ViewUtils.show(it) }
            }
            else -> {
                previousButton?.let { ViewUtils.show(it) }
                previousExtraView?.let { ViewUtils.show(it) }
                nextButton?.let { ViewUtils.show(it) }
                nextExtraView?.let { ViewUtils.show(it) }
                doneButton?.let { ViewUtils.hide(it) }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

}
