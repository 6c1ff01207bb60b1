package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.view.View
import app.crm.DhsJsonObject
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import reporting.ReiDashBoard

@RunWith(RobolectricTestRunner::class)
class ReportingDashboardViewObservableTest {

    private val context = org.robolectric.RuntimeEnvironment.getApplication()

    private fun dashboard(json: String) = ReiDashBoard.fromJson(DhsJsonObject(json))

    /** The strings' texts are hidden (empty), so each string reads as the name of its id. */
    @Suppress("DEPRECATION")
    private val namingContext: Context = object : ContextWrapper(context) {
        private val names = object : Resources(context.assets, context.resources.displayMetrics, context.resources.configuration) {
            override fun getString(id: Int): String = getResourceEntryName(id)
        }
        override fun getResources(): Resources = names
    }

    @Test
    fun onlyANotificationReporterWithoutDueDateSeesTheNotification() {
        val observable = ReportingDashboardViewObservable(context, Dispatchers.Unconfined)

        observable.updateFromData(dashboard("{\"REPORTER_CLASSIFICATION\":\"NCR\",\"CURRENT_REPORTING_PERIOD\":{}}"))
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, observable.notificationVisibility.value)
        assertEquals(View.GONE, observable.mutableNonNotifierVisibility.value)

        // a due date in the current period makes the same customer a regular reporter
        observable.updateFromData(dashboard(
            "{\"REPORTER_CLASSIFICATION\":\"NOT\",\"CURRENT_REPORTING_PERIOD\":{\"DUE_DATE\":\"2026-12-20\"}}"))
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, observable.notificationVisibility.value)
        assertEquals(View.VISIBLE, observable.mutableNonNotifierVisibility.value)
        assertEquals(View.VISIBLE, observable.dueDateVisibility.value)
    }

    @Test
    fun noDataShowsTheDetailsButNotTheEmptyState() {
        val observable = ReportingDashboardViewObservable(context, Dispatchers.Unconfined)

        observable.updateFromData(null)
        ShadowLooper.idleMainLooper()

        assertEquals(View.GONE, observable.headerVisibility.value)
        assertEquals(View.VISIBLE, observable.detailsVisibility.value)
        assertEquals(View.GONE, observable.emptyVisibility.value)
        assertEquals("", observable.reportingLabel.value)
    }

    @Test
    fun theReportingLabelFollowsTheEmploymentFlag() {
        val observable = ReportingDashboardViewObservable(namingContext, Dispatchers.Unconfined)

        observable.updateFromData(dashboard("{\"IS_EMPLOYED\":\"Y\",\"CURRENT_REPORTING_PERIOD\":{}}"))
        ShadowLooper.idleMainLooper()
        assertEquals("T229", observable.reportingLabel.value)

        observable.updateFromData(dashboard("{\"IS_EMPLOYED\":\"N\",\"CURRENT_REPORTING_PERIOD\":{}}"))
        ShadowLooper.idleMainLooper()
        assertEquals("T230", observable.reportingLabel.value)
    }
}
