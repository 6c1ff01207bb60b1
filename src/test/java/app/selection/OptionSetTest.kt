package app.selection

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OptionSetTest {

    private fun option(label: String, selected: Boolean) = mapOf<String, Any?>("label" to label, "selected" to selected)

    @Test
    fun firstSelectedOptionWinsAndLaterSelectionsAreCleared() {
        val set = OptionSet.fromJsList(listOf(option("Weekly", false), option("Fortnightly", true), option("Monthly", true)))

        assertArrayEquals(arrayOf("Weekly", "Fortnightly", "Monthly"), set.labels)
        assertEquals(1, set.selectedIndex)
        assertEquals("Fortnightly", set.selectedLabel)
        assertFalse(set.options[2].selected)
    }

    @Test
    fun entriesWithoutLabelOrSelectedAreDroppedAndNothingSelectedGivesMinusOne() {
        val set = OptionSet.fromJsArray(arrayOf(option("Yes", false), mapOf("label" to "No"), mapOf("label" to null, "selected" to true)))

        assertArrayEquals(arrayOf("Yes"), set.labels)
        assertEquals(-1, set.selectedIndex)
        assertEquals("", set.selectedLabel)
    }

    @Test
    fun withoutFirstWorksTheSelectionOutAgain() {
        val rest = OptionSet.fromJsList(listOf(option("Select", false), option("A", false), option("B", true))).withoutFirst()

        assertEquals("A", rest.firstName)
        assertEquals(1, rest.selectedIndex)
        assertEquals("B", rest.selectedLabel)
        assertTrue(OptionSet().withoutFirst().options.isEmpty())
    }
}
