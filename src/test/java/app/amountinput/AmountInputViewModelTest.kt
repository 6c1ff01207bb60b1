package app.amountinput

import android.app.Application
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmountInputViewModelTest {

    @Test
    fun laterSettersKeepEarlierParamsAndTheListenerHearsChanges() {
        val changes = mutableListOf<Pair<String, String>>()
        val input = AmountInputViewModel(dhsType = "text", maxLength = 8, hint = "Amount", crossVisible = true) { action, value ->
            changes += action to value
        }

        input.setText("120")
        input.setPlaceholder("Weekly amount")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("120", input.model.value)
        assertEquals("Weekly amount", input.model.getPlaceholder())
        // Binding at construction reports the empty start value; the placeholder change reports nothing.
        assertEquals(listOf("needSomeString" to "", "needSomeString" to "120"), changes)
        assertEquals("120", input.textValueLiveData.value)
        assertEquals(View.VISIBLE, input.visibilityLiveData.value)
    }

    @Test
    fun anEmptyErrorClearsTheErrorFlag() {
        val input = AmountInputViewModel(dhsType = "text", maxLength = 8, hint = null)

        input.postError("Enter an amount")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, input.hasErrorLiveData.value)

        input.postError("")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, input.hasErrorLiveData.value)
        assertEquals(View.GONE, AmountInputViewModel(dhsType = "text", maxLength = 8, hint = null).visibilityLiveData.value)
    }
}
