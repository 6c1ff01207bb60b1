package au.gov.welsarix.centrelinkexpressplus.base.adapters

import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Letter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LettersListAdapterTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun unreadLettersShowInBoldBlueUntilMarkedRead() {
        val unread = Letter().apply {
            description = "Your payment summary"
            isRead = false
        }
        val adapter = LettersListAdapter(listOf(unread), context)

        val row = adapter.getView(0, null, FrameLayout(context))
        val holder = row.tag as LettersListAdapter.ViewHolder

        assertEquals("Your payment summary", holder.titleView.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.bm_blue), holder.titleView.currentTextColor)
        assertSame(Typeface.DEFAULT_BOLD, holder.titleView.typeface)
        assertEquals(View.GONE, holder.attachmentIcon.visibility)
        assertSame(unread, holder.letter)

        holder.markAsRead()
        assertEquals(ContextCompat.getColor(context, R.color.bm_text_default), holder.titleView.currentTextColor)
    }
}
