package au.gov.welsarix.centrelinkexpressplus.base.views

import android.app.Activity
import au.gov.welsarix.centrelinkexpressplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BmToggleButtonTest {

    @Test
    fun theSelectionFromTheLayoutIsSilentAndAClickReportsTheNewAndPreviousItemOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.bmToggleLeftLabel, "Single")
            .addAttribute(R.attr.bmToggleRightLabel, "Couple")
            .addAttribute(R.attr.bmToggleSelectedItem, "1")
            .build()
        val toggle = BmToggleButton(activity, attrs)
        val left = toggle.findViewById<android.widget.Button>(R.id.bm_toggle_item_left)
        val right = toggle.findViewById<android.widget.Button>(R.id.bm_toggle_item_right)
        assertEquals("Couple", right.text.toString())
        assertEquals(BmToggleButton.LEFT_BUTTON, toggle.selectedItem)
        assertTrue(left.isSelected)

        val toggles = mutableListOf<Pair<Int, Int>>()
        toggle.setOnToggleListener { current, previous -> toggles += current to previous }
        right.performClick()
        right.performClick()
        assertEquals(listOf(BmToggleButton.RIGHT_BUTTON to BmToggleButton.LEFT_BUTTON), toggles)
        assertFalse(left.isSelected)
        assertTrue(right.isSelected)
    }
}
