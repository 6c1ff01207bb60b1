package au.gov.welsarix.elvinor.expressplus.libs.widget.models

import android.app.Application
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextFieldModelTest {

    @Test
    fun scriptFieldSetsValueLabelErrorAndHelpText() {
        val model = TextFieldModel(InputType.TYPE_CLASS_TEXT, "text")
        model.bind(mapOf("value" to "Jo", "label" to "Name", "error" to "Required", "helpText" to "As on your card")) { _, _ -> }

        assertEquals("Jo", model.value)
        assertEquals("Name", model.getLabel())
        assertTrue(model.isInvalid())
        assertTrue(model.isErrorVisible())
        assertEquals("As on your card", model.getExplanationText())
    }

    @Test
    fun amountTypesPickANumberKeyboardAndRoomForSeparators() {
        val amount = TextFieldModel(InputType.TYPE_CLASS_TEXT, "amount")
        assertEquals(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, amount.inputType)

        val whole = TextFieldModel(InputType.TYPE_CLASS_TEXT, "wholeAmount")
        whole.bind(mapOf("maxLength" to 7)) { _, _ -> }
        // "$1,234,567": seven digits, two separators and the symbol
        assertEquals(10, whole.maxLength)
    }

    @Test
    fun typedChangeSendsTheRawValueToTheChangeAction() {
        val sent = mutableListOf<Pair<String, String>>()
        val model = TextFieldModel(InputType.TYPE_CLASS_TEXT, "text")
        model.bind(mapOf("value" to "Jo", "onChanged" to "nameChanged")) { action, value -> sent.add(action to value) }
        sent.clear()

        model.value = "Sam"
        model.value = "Sam"

        assertEquals(listOf("nameChanged" to "Sam"), sent)
    }

    @Test
    fun doneCommitsOnceWithCurrencySymbolsRemoved() {
        val committed = mutableListOf<Pair<String, String>>()
        val model = TextFieldModel(InputType.TYPE_CLASS_TEXT, "text")
        model.bind(mapOf("onFinishedEditing" to "amountEntered")) { _, _ -> }
        val editText = EditText(RuntimeEnvironment.getApplication())
        model.attachEditText(editText) { action, value -> committed.add(action to value) }

        editText.setText("$1,250")
        editText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        editText.onEditorAction(EditorInfo.IME_ACTION_DONE)

        assertEquals(listOf("amountEntered" to "1250"), committed)
    }
}
