package au.gov.welsarix.widget

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import au.gov.welsarix.centrelinkexpressplus.R
import de.greenrobot.event.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationPagerTest {

    private val clicks = mutableListOf<NavigationPager.NavigationItemClickEvent>()

    @Suppress("unused")
    fun onEvent(event: NavigationPager.NavigationItemClickEvent) {
        clicks.add(event)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
    }

    private fun item(title: String) = NavigationPager.Item().apply {
        this.title = title
        contentDescription = "$title button"
        radius = 40
        textSize = 12
    }

    /** Inflates the pager from attributes and gives it one page holding the two items. */
    private fun pagerWith(vararg titles: String): NavigationPager {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val context = ContextThemeWrapper(activity, R.style.AppTheme)
        val pager = NavigationPager(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.arrowWidth, "20px")
            .build())
        val navigation = NavigationPager.Navigation().apply {
            getGroups().add(NavigationPager.Group().apply { titles.forEach { getItems().add(item(it)) } })
        }
        pager.onRestoreInstanceState(Bundle().apply {
            putParcelable("navigation", navigation)
            putParcelable("super.state", View.BaseSavedState.EMPTY_STATE)
        })
        activity.setContentView(FrameLayout(context).apply { addView(pager, ViewGroup.LayoutParams(400, 100)) })
        pager.adapter!!.notifyDataSetChanged()
        layout(pager)
        return pager
    }

    private fun layout(pager: NavigationPager) {
        pager.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 400, 100)
    }

    private fun button(pager: NavigationPager, title: String): Button {
        val found = pager.findViewWithTag<Button>(title)
        assertNotNull("no button for $title", found)
        return found
    }

    @Test
    fun itemsBecomeButtonsAndATapPostsTheItem() {
        EventBus.getDefault().register(this)
        val pager = pagerWith("Back", "Next")

        val next = button(pager, "Next")
        assertEquals("Next", next.text.toString())
        assertEquals(View.VISIBLE, next.visibility)
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, next.importantForAccessibility)
        assertEquals(40, next.layoutParams.width)

        next.performClick()

        assertEquals(1, clicks.size)
        assertEquals("Next", clicks[0].model.title)
    }

    @Test
    fun displayEventHidesTheItemButKeepsItsSlot() {
        val pager = pagerWith("Back", "Next")

        pager.onEvent(NavigationPager.NavigationItemDisplayEvent("Back", false))
        ShadowLooper.idleMainLooper()
        layout(pager)

        val back = button(pager, "Back")
        assertEquals(View.INVISIBLE, back.visibility)
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, back.importantForAccessibility)
        assertEquals(null, back.contentDescription)
        assertEquals(View.VISIBLE, button(pager, "Next").visibility)
    }

    @Test
    fun singlePageShowsNoArrowsOfTheGivenWidth() {
        val pager = pagerWith("Back")

        val previous = pager.findViewById<View>(R.id.previous)
        assertEquals(View.INVISIBLE, previous.visibility)
        assertEquals(View.INVISIBLE, pager.findViewById<View>(R.id.next).visibility)
        assertEquals(20, previous.layoutParams.width)
    }
}
