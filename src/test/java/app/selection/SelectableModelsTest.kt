package app.selection

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SelectableModelsTest {

    private fun option(label: String?, selected: Boolean?) = mapOf<String, Any>().plus(
        listOfNotNull(label?.let { "label" to it }, selected?.let { "selected" to it })
    )

    @Test
    fun scriptOptionsWithoutLabelOrSelectionAreDropped() {
        val models = SelectableModels.fromList(listOf(option("Rent", true), option("Board", null), option(null, false)))

        assertEquals(listOf("Rent"), models.labels())
        assertEquals(listOf("Rent"), models.selectedLabels())
    }

    @Test
    fun differencesIgnoreOrderButCountRepeatsAndSelection() {
        val current = SelectableModels.fromList(listOf(option("A", true), option("B", false)))

        assertFalse(current.differsInLabels(SelectableModels.fromList(listOf(option("B", false), option("A", true)))))
        assertTrue(current.differsInLabels(SelectableModels.fromList(listOf(option("A", true), option("A", false), option("B", false)))))
        assertTrue(current.differsInSelectedLabels(SelectableModels.fromList(listOf(option("A", false), option("B", true)))))
    }
}
