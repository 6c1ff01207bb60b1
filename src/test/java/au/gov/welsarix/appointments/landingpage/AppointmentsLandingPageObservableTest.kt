package au.gov.welsarix.appointments.landingpage

import android.os.Looper
import android.view.View
import app.common.core.rx.lifecycle.CleanupHelper
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The landing page's appointments: the screen is told the data arrived once both the summary
 * response (kept for later screens) and the appointment list came in, or at once on an RFC error.
 */
@RunWith(RobolectricTestRunner::class)
class AppointmentsLandingPageObservableTest {

    private val session = Session("cust-1", "gsk", "http://localhost", "15/12/2026", RemoteConfig(null))

    private fun observableFor(script: String): Pair<AppointmentsLandingPageObservable, PublishSubject<AppointmentsLandingPageViewModel.JsStatus>> {
        val context = RuntimeEnvironment.getApplication()
        val viewModel = AppointmentsLandingPageViewModel(context, session, session.remoteConfig)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.jsEngine.loadScript(script, "dhs-manage-appointments")
        val status = PublishSubject.create<AppointmentsLandingPageViewModel.JsStatus>()
        return AppointmentsLandingPageObservable(viewModel, context, session, status, CleanupHelper()) to status
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun responseAndAppointmentsTogetherMakeTheListAndKeepTheResponse() {
        val (observable, status) = observableFor(
            """
            var values = {
                'summary.response': '{"claims":[1]}',
                'summary.currentAppointments': [{ id: 'a1', title: 'Interview', dateAndTime: 'Mon 9am', location: 'Online' }]
            };
            var lib = { observe: function (callback, properties) {
                var name = Object.keys(properties)[0];
                var out = {}; out[name] = values[name];
                if (values[name] !== undefined) callback(out);
                return name;
            } };
            this['dhs-manage-appointments'] = lib;
            """.trimIndent()
        )
        val statuses = status.test()

        observable.onCreate()
        idleUntil { statuses.valueCount() > 0 }

        statuses.assertValue(AppointmentsLandingPageViewModel.JsStatus.DATA_RECEIVED)
        assertFalse(observable.receivedRfcError)
        val appointments = observable.getCurrentAppointments()!!
        assertEquals(listOf("Interview"), appointments.map { it.title })
        assertEquals("{\"claims\":[1]}", appointments.single().getResponse())
        assertEquals(View.VISIBLE, observable.visibility.value)
    }

    @Test
    fun rfcErrorReportsDataReceivedWithoutAppointments() {
        val (observable, status) = observableFor(
            """
            var lib = { observe: function (callback, properties) {
                var name = Object.keys(properties)[0];
                if (name === 'summary.receivedRfcError') callback({ 'summary.receivedRfcError': true });
                return name;
            } };
            this['dhs-manage-appointments'] = lib;
            """.trimIndent()
        )
        val statuses = status.test()

        observable.onCreate()
        idleUntil { statuses.valueCount() > 0 }

        statuses.assertValue(AppointmentsLandingPageViewModel.JsStatus.DATA_RECEIVED)
        assertTrue(observable.receivedRfcError)
        assertNull(observable.getCurrentAppointments())
        assertEquals(View.GONE, observable.visibility.value)
    }
}
