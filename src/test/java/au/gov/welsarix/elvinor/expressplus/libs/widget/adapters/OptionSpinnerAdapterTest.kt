package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import app.selection.SelectableItem
import au.gov.welsarix.centrelinkexpressplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptionSpinnerAdapterTest {

    @Test
    fun rowsShowLabelsAndRecycledRowsAreReused() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = OptionSpinnerAdapter(context)
        adapter.updateItems(arrayOf(SelectableItem("Last 30 days", true), SelectableItem("Last year", false)))
        val parent = FrameLayout(context)

        val first = adapter.getView(0, null, parent)
        assertEquals("Last 30 days", first.findViewById<TextView>(R.id.tv_title).text.toString())
        val reused = adapter.getView(1, first, parent)
        assertSame(first, reused)
        assertEquals("Last year", reused.findViewById<TextView>(R.id.tv_title).text.toString())

        adapter.updateItems(emptyArray())
        assertEquals(0, adapter.count)
    }
}
