package au.gov.welsarix.widget

import android.app.Application
import android.view.View
import org.robolectric.RuntimeEnvironment
import au.gov.welsarix.centrelinkexpressplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptionsListViewTest {

    private fun view(vararg attributes: Pair<Int, String>): OptionsListView {
        val builder = Robolectric.buildAttributeSet()
        attributes.forEach { builder.addAttribute(it.first, it.second) }
        return OptionsListView(RuntimeEnvironment.getApplication(), builder.build())
    }

    @Test
    fun attributesSetModeAndEmptyTextOfRows() {
        val list = view(R.attr.multiple to "true", R.attr.emptyText to "Nothing here")
        list.setValues(listOf("Rent", " "))

        assertTrue(list.multiple)
        assertEquals(listOf("Rent", "Nothing here"), list.getValues().map { it.getText() })
    }

    @Test
    fun selectionMarksItemsAndIsTrimmedWhenValuesChange() {
        val list = view()
        list.setValues(listOf("Rent", "Board", "Mortgage"))
        list.setSelectedValues(listOf("Board", "Mortgage"))

        assertEquals(listOf(false, true, true), list.getValues().map { it.isSelected() })

        // A reload keeps the selection of values still present and drops the others.
        list.setValues(listOf("Board", "Lodging"))
        assertEquals(setOf<Any>("Board"), list.selectedValues)
        assertEquals(listOf(true, false), list.getValues().map { it.isSelected() })
        assertFalse(list.multiple)

        list.setValues(emptyList())
        assertTrue(list.selectedValues.isEmpty())
    }

    private fun tapRow(list: OptionsListView, index: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 800)
        list.getChildAt(index).performClick()
    }

    @Test
    fun aTappedRowIsTrackedAsTheSelection() {
        val list = view()
        list.setValues(listOf("Rent", "Board"))
        tapRow(list, 1)

        assertEquals(setOf<Any>("Board"), list.selectedValues)
    }

    @Test
    fun aSelectedRowIsDeselectedWhereDeselectionIsAllowed() {
        val list = view(R.attr.allowDeselect to "true")
        list.setValues(listOf("Rent", "Board"))
        list.setSelectedValues(listOf("Board"))
        tapRow(list, 1)

        assertTrue(list.selectedValues.isEmpty())
    }
}
