package au.gov.welsarix.elvinor.expressplus.libs.widget

import android.widget.TextView
import au.gov.welsarix.centrelinkexpressplus.R
import androidx.databinding.ViewDataBinding
import android.os.Looper
import android.view.ViewGroup
import app.selection.SelectableItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IndexOptionsListViewTest {

    @Test
    fun showsOptionsAndTapReportsIndex() {
        val attrs = Robolectric.buildAttributeSet().build()
        val view = IndexOptionsListView(RuntimeEnvironment.getApplication(), attrs)
        val reported = mutableListOf<Int>()
        view.changeListener = object : IndexOptionsListView.ChangeListener {
            override fun onIndexChanged(index: Int) { reported += index }
        }

        view.setValues(listOf(SelectableItem("Yes", false), SelectableItem("No", true)))
        // The rows are not attached to a window here, so their bindings run on request.
        (view.getChildAt(1).tag as ViewDataBinding).executePendingBindings()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, view.childCount)
        assertEquals("No", ((view.getChildAt(1) as ViewGroup).getChildAt(0) as TextView).text.toString())
        // selectable defaults to true: the tap leaves the items alone and reports the index.
        view.getChildAt(0).performClick()
        assertEquals(listOf(0), reported)
        assertEquals(listOf(false, true), view.values.map { it.isChecked() })
    }

    @Test
    fun anEmptyListRemovesTheShownRows() {
        val view = IndexOptionsListView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        view.setValues(listOf(SelectableItem("Yes", false), SelectableItem("No", true)))
        assertEquals(2, view.childCount)

        view.setValues(emptyList())

        assertEquals(0, view.childCount)
    }

    @Test
    fun styleableIndexReadsSetSelectionRules() {
        // Read by index from StyleableIds.OptionsListView: 12 = selectable, 13 = multiple,
        // 15 = clickable (a tap on a checked row does nothing).
        fun listView(vararg attrs: Pair<Int, String>): IndexOptionsListView {
            val builder = Robolectric.buildAttributeSet()
            attrs.forEach { builder.addAttribute(it.first, it.second) }
            return IndexOptionsListView(RuntimeEnvironment.getApplication(), builder.build()).apply {
                setValues(listOf(SelectableItem("A", false), SelectableItem("B", false)))
            }
        }
        val multiple = listView(R.attr.olvm_selectable to "false", R.attr.olvn_multiple to "true")
        multiple.getChildAt(0).performClick()
        multiple.getChildAt(1).performClick()
        assertEquals(listOf(true, true), multiple.values.map { it.isChecked() })
        multiple.getChildAt(0).performClick()
        assertEquals(listOf(false, true), multiple.values.map { it.isChecked() })

        val single = listView(R.attr.olvm_selectable to "false")
        single.getChildAt(0).performClick()
        single.getChildAt(1).performClick()
        assertEquals(listOf(false, true), single.values.map { it.isChecked() })

        val reported = mutableListOf<Int>()
        val sticky = listView(R.attr.olvm_selectable to "false", R.attr.olvp_toggleable to "true")
        sticky.changeListener = object : IndexOptionsListView.ChangeListener {
            override fun onIndexChanged(index: Int) { reported += index }
        }
        sticky.getChildAt(1).performClick()
        sticky.getChildAt(1).performClick()
        assertEquals(listOf(false, true), sticky.values.map { it.isChecked() })
        assertEquals(listOf(1), reported)

    }
}
