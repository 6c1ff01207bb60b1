package au.gov.welsarix.elvinor.expressplus.app.fragments.secure

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.events.OptionEvent
import au.gov.welsarix.elvinor.common.model.Option
import au.gov.welsarix.elvinor.core.ServicesAusException
import au.gov.welsarix.elvinor.rad.model.Statement
import de.greenrobot.event.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StatementsFragmentTest {

    private var controller: ActivityController<CustomActivity>? = null

    /** Counts the option events the fragment posts. */
    class OptionEvents {
        val received = mutableListOf<OptionEvent>()

        fun onEvent(event: OptionEvent) {
            received.add(event)
        }
    }

    private val events = OptionEvents()

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        EventBus.getDefault().unregister(events)
        EventBus.getDefault().removeStickyEvent(OptionEvent::class.java)
    }

    /** The landing page's options for a statement in two parts, as it builds them. */
    private fun statementOptions(): ArrayList<Option> {
        val statement = Statement("{}")
        return arrayListOf(
                Option.createStatementOption("\uf15c", "Tax statement Part 1", statement, "L1"),
                Option.createStatementOption("\uf15c", "Tax statement Part 2", statement, "L2"))
    }

    /** The fragment in an A activity, which hands the Hilt fragments their component. */
    private fun show(fragment: StatementsFragment): RecyclerView {
        val controller = Robolectric.buildActivity(CustomActivity::class.java)
        this.controller = controller
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        controller.get().supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_options)
        // lays the rows out in the test's window
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun eachOptionShowsAsARowFollowedByPadding() {
        val list = show(StatementsFragment.newInstance(statementOptions()))

        assertEquals(4, list.adapter!!.itemCount)
        val firstRow = list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        assertEquals("Tax statement Part 1", (firstRow.getChildAt(1) as TextView).text.toString())
        // rows 1 and 3 are the padding after each option
        assertEquals(list.adapter!!.getItemViewType(1), list.adapter!!.getItemViewType(3))
        assertNotEquals(list.adapter!!.getItemViewType(0), list.adapter!!.getItemViewType(1))
    }

    @Test
    fun tappingAnOptionPostsItOnceWhenStorageMayBeWritten() {
        EventBus.getDefault().register(events)
        val options = statementOptions()
        val list = show(StatementsFragment.newInstance(options))

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(1, events.received.size)
        assertSame(options[1], events.received[0].option)
    }

    @Test(expected = ServicesAusException::class)
    fun withoutOptionsTheFragmentDoesNotOpen() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        StatementsFragment().onCreateView(LayoutInflater.from(context), null, null)
    }
}
