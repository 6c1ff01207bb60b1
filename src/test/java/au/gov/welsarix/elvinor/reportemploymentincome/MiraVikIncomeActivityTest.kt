package au.gov.welsarix.elvinor.reportemploymentincome

import android.os.Looper
import androidx.appcompat.widget.Toolbar
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import app.common.core.lib.base.events.EventBusHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MiraVikIncomeActivityTest {

    /** The report's script finds no backend here and says so: drop what it posted. */
    @After
    fun tearDown() {
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun titleFor(toEmploymentDiary: Boolean, toPreviousReports: Boolean): String {
        val session = Session("111222333A", "GSK-1001", "http://127.0.0.1:1/", "2026/12/15", RemoteConfig("[]"))
        val intent = MiraVikIncomeActivity.buildIntent(RuntimeEnvironment.getApplication(), session, false,
                toEmploymentDiary = toEmploymentDiary, toPreviousReports = toPreviousReports)
        val controller = Robolectric.buildActivity(MiraVikIncomeActivity::class.java, intent).setup()
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            return controller.get().findViewById<Toolbar>(R.id.toolbar).title.toString()
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun theTitleTellsWhichPartOfTheReportOpens() {
        assertEquals("Employment diary", titleFor(toEmploymentDiary = true, toPreviousReports = true))
        assertEquals("Previous reports", titleFor(toEmploymentDiary = false, toPreviousReports = true))
        assertEquals("Report employment income", titleFor(toEmploymentDiary = false, toPreviousReports = false))
    }
}
