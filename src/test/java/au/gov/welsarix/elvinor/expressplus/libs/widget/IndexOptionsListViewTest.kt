package au.gov.welsarix.elvinor.expressplus.libs.widget

import android.widget.TextView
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
}
