package au.gov.welsarix.widget.ui

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.view.ContextThemeWrapper
import au.gov.welsarix.centrelinkexpressplus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DhsTextInputEditTextTest {

    private class Counting : TextWatcher {
        var changes = 0
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) { changes++ }
    }

    private fun field(): DhsTextInputEditText {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        return DhsTextInputEditText(context, Robolectric.buildAttributeSet().build())
    }

    @Test
    fun clearWatchersDetachesEveryListenerAdded() {
        val field = field()
        val first = Counting()
        val second = Counting()
        field.addTextChangedListener(first)
        field.addTextChangedListener(second)

        field.setText("a")
        field.clearWatchers()
        field.setText("b")

        assertEquals(1, first.changes)
        assertEquals(1, second.changes)
    }

    @Test
    fun aWatcherRemovedEarlierIsNotRemovedTwice() {
        val field = field()
        val kept = Counting()
        val removed = Counting()
        field.addTextChangedListener(removed)
        field.addTextChangedListener(kept)
        field.removeTextChangedListener(removed)

        field.setText("a")

        assertEquals(0, removed.changes)
        assertEquals(1, kept.changes)
    }
}
