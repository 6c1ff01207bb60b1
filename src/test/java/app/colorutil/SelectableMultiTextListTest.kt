package app.colorutil

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SelectableMultiTextListTest {

    private fun list(vararg options: Pair<String, Boolean>) =
        SelectableMultiTextList.fromList(options.map { mapOf<String, Any?>("label" to it.first, "selected" to it.second) })

    @Test
    fun labelChangesIgnoreOrderButSelectionChangesAreSeen() {
        val before = list("Car" to true, "Boat" to false)

        assertFalse(before.labelsChanged(list("Boat" to false, "Car" to true)))
        assertTrue(before.labelsChanged(list("Car" to true)))
        assertFalse(before.selectionChanged(list("Boat" to false, "Car" to true)))
        assertTrue(before.selectionChanged(list("Car" to false, "Boat" to true)))
    }
}
