package app.listeners

import android.app.Activity
import android.widget.CheckedTextView
import android.widget.LinearLayout
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.reviewforms.widgets.segmentedque.SegmentedQuestionView
import au.gov.welsarix.elvinor.expressplus.services.prao.widgets.yesnoque.YesNoQuestionView as PraoYesNoQuestionView
import au.gov.welsarix.elvinor.reviewforms.widgets.yesnoque.YesNoQuestionView
import android.os.Looper
import au.gov.welsarix.elvinor.prao.widgets.SpinnerQuestionView as PraoSpinnerQuestionView
import au.gov.welsarix.elvinor.prao.widgets.segmentedque.SegmentedQuestionView as PraoSegmentedQuestionView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ReviewChoiceListenersTest {

    private val controller: ActivityController<Activity> = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity: Activity = controller.get()
    private val calls = mutableListOf<String>()

    @After
    fun tearDown() {
        controller.destroy()
    }

    /** Taps on the review form's yes/no question reach the handler with the row index; a repeated tap is not reported again. */
    @Test
    fun yesNoTapsReachTheHandlerWithTheIndex() {
        val view = YesNoQuestionView(activity)
        view.setYesNoListener(ReviewYesNoChoiceListener({ index, value -> calls += "$index:$value" }, 4))

        val yes = view.findViewById<CheckedTextView>(R.id.view_yes_field)
        val no = view.findViewById<CheckedTextView>(R.id.view_no_field)
        yes.performClick()
        yes.performClick()
        no.performClick()

        assertEquals(listOf("4:true", "4:false"), calls)
        assertTrue(no.isChecked)
        assertFalse(yes.isChecked)
    }

    /** A tapped segment is checked alone and its label reaches the handler with the row index. */
    @Test
    fun segmentedTapReachesTheHandlerWithTheIndex() {
        val view = SegmentedQuestionView(activity)
        view.setOptions(listOf("Weekly", "Fortnightly"))
        view.setListener(SegmentedChoiceListener({ index, value -> calls += "$index:$value" }, 2))

        val container = view.findViewById<LinearLayout>(R.id.container)
        val options = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<CheckedTextView>()
        assertEquals(listOf("Weekly", "Fortnightly"), options.map { it.text.toString() })

        options[1].performClick()

        assertEquals(listOf("2:Fortnightly"), calls)
        assertTrue(options[1].isChecked)
        assertFalse(options[0].isChecked)
    }

    /** The prao yes/no question reports each new answer with the row index; after a reset the same answer is reported again. */
    @Test
    fun praoYesNoReportsNewAnswersAndAgainAfterReset() {
        val view = PraoYesNoQuestionView(activity, null)
        view.listener = PraoYesNoChoiceListener({ index, value -> calls += "$index:$value" }, 7)

        view.yesButton.performClick()
        view.yesButton.performClick()
        view.reset()
        view.yesButton.performClick()

        assertEquals(listOf("7:true", "7:true"), calls)
        assertTrue(view.yesButton.isChecked)
    }

    /**
     * The prao segmented question reports the tapped label with the row index; the prao spinner
     * reports a real choice but not its "Please select" placeholder, and a repeat only once.
     */
    @Test
    fun praoSegmentedAndSpinnerChoicesReachTheirHandlers() {
        val segmented = PraoSegmentedQuestionView(activity, null)
        segmented.setOptions(listOf("Yes", "No", "Unsure"))
        segmented.setListener(PraoSegmentedChoiceListener({ index, value -> calls += "seg$index:$value" }, 3))
        segmented.optionViews[2].performClick()
        assertTrue(segmented.optionViews[2].isChecked)
        assertFalse(segmented.optionViews[0].isChecked)
        // Spacer, option, divider, option, divider, option, spacer.
        assertEquals(7, segmented.optionsContainer.childCount)

        val spinner = PraoSpinnerQuestionView(activity, null)
        spinner.setListener(PraoSpinnerChoiceListener({ index, value -> calls += "spin$index:$value" }, 5))
        spinner.setOptions(listOf("NSW", "VIC"), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please select", spinner.spinner.selectedItem)
        spinner.spinner.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        spinner.setSelection("VIC")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("seg3:Unsure", "spin5:VIC"), calls)
    }
}
