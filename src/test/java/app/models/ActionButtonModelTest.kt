package app.models

import android.view.View
import androidx.databinding.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ActionButtonModelTest {

    @Test
    fun scriptFieldGivesLabelAndTapSendsItsAction() {
        val actions = mutableListOf<String>()
        val model = ActionButtonModel(mapOf("label" to "Next", "onTapped" to "goNext")) { actions.add(it) }

        assertEquals("Next", model.getLabel())
        assertEquals(View.VISIBLE, model.getVisibility())
        model.onClick()

        assertEquals(listOf("goNext"), actions)
    }

    @Test
    fun withoutAMapTheListenerIsNeverUsed() {
        val actions = mutableListOf<String>()
        val model = ActionButtonModel(null) { actions.add(it) }

        model.update(mapOf("label" to "Next", "onTapped" to "goNext"))
        model.onClick()

        assertTrue(actions.isEmpty())
    }

    @Test
    fun updateNotifiesOnlyWhatChanged() {
        val model = ActionButtonModel(mapOf("label" to "Next", "hidden" to false)) { }
        val changed = mutableListOf<Int>()
        model.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                changed.add(propertyId)
            }
        })

        model.update(mapOf("label" to "Next", "hidden" to true))

        assertEquals(listOf(223, 545), changed)
        assertTrue(model.isHidden())
        assertEquals(View.GONE, model.getVisibility())
    }

    @Test
    fun emptyActionIsNotSent() {
        val actions = mutableListOf<String>()
        val model = ActionButtonModel(mapOf("label" to "Next", "onTapped" to "")) { actions.add(it) }

        model.onClick()

        assertFalse(actions.isNotEmpty())
    }

    @Test
    fun eachButtonKindHasItsOwnTypeId() {
        val button = ActionButtonModel(null) { }
        val link = ActionLinkModel(null) { }

        assertEquals(ActionButtonModel(null) { }.typeId(), button.typeId())
        assertTrue(button.typeId() != link.typeId())
    }
}
