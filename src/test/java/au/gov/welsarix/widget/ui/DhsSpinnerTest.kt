package au.gov.welsarix.widget.ui

import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.base.ui.model.SpinnerViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DhsSpinnerTest {

    private val controller: ActivityController<AppCompatActivity> =
        Robolectric.buildActivity(AppCompatActivity::class.java)
    private val activity: AppCompatActivity =
        controller.get().apply { setTheme(R.style.AppTheme) }.also { controller.setup() }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    private class Model(private val items: Array<CharSequence>?) : SpinnerViewModel {
        val label = MutableLiveData<String>()
        val value = MutableLiveData<String>()
        val selected = MutableLiveData<String>()
        val highlighted = MutableLiveData<Boolean>()
        var index = 0
        override fun labelVisibility(): LiveData<Int> = MutableLiveData()
        override fun labelText(): LiveData<String> = label
        override fun labelSpannedText(): LiveData<Spanned> = MutableLiveData()
        override fun spinnerVisibility(): LiveData<Int> = MutableLiveData()
        override fun valueText(): LiveData<String> = value
        override fun hintText(): LiveData<String> = MutableLiveData()
        override fun hintVisibility(): LiveData<Int> = MutableLiveData()
        override fun isHighlighted(): LiveData<Boolean> = highlighted
        override fun selectedText(): LiveData<String> = selected
        override fun options(): Array<CharSequence>? = items
        override fun selectedIndex(): Int = index
        override fun select(index: Int) {
            this.index = index
            selected.value = items!![index].toString()
        }
    }

    private fun text(spinner: DhsSpinner, child: Int) = (spinner.getChildAt(child) as TextView)

    /** A tap lists the options under the placeholder; picking one shows it in place of the placeholder. */
    @Test
    fun pickingAnOptionShowsItInPlaceOfThePlaceholder() {
        val spinner = DhsSpinner(activity, Robolectric.buildAttributeSet().build())
        val model = Model(arrayOf("Weekly", "Fortnightly"))
        spinner.bindViewModel(model, activity)
        model.label.value = "How often?"
        model.value.value = "Select"

        assertEquals("How often?", text(spinner, 0).text.toString())
        assertEquals(View.VISIBLE, text(spinner, 1).visibility)
        assertEquals(View.GONE, text(spinner, 2).visibility)

        spinner.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Select", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals(2, dialog.listView.adapter.count)
        dialog.listView.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, model.index)
        assertEquals("Fortnightly", text(spinner, 2).text.toString())
        assertEquals(View.GONE, text(spinner, 1).visibility)
        assertEquals(View.VISIBLE, text(spinner, 2).visibility)
    }

    /** No options: a tap opens nothing. Highlight swaps both fields' backgrounds and back. */
    @Test
    fun emptyOptionsOpenNothingAndHighlightTogglesBackgrounds() {
        val spinner = DhsSpinner(activity, Robolectric.buildAttributeSet().build())
        val model = Model(emptyArray())
        spinner.bindViewModel(model, activity)
        val before = ShadowDialog.getLatestDialog()
        spinner.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, ShadowDialog.getLatestDialog())

        model.highlighted.value = true
        assertEquals(R.drawable.dhs_spinner_highlighted_background,
            shadowOf(text(spinner, 1).background).createdFromResId)
        assertEquals(R.drawable.dhs_spinner_highlighted_background,
            shadowOf(text(spinner, 2).background).createdFromResId)
        model.highlighted.value = false
        assertEquals(R.drawable.dhs_spinner_default_background,
            shadowOf(text(spinner, 2).background).createdFromResId)
    }
}
