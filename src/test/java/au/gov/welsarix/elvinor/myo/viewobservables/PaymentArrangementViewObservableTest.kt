package au.gov.welsarix.elvinor.myo.viewobservables

import android.os.Looper
import android.view.View
import au.gov.welsarix.jscore.JsEngineViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentArrangementViewObservableTest {

    private val viewModel = JsEngineViewModel("myo")

    @After
    fun tearDown() {
        viewModel.onCleared()
    }

    /** A manual arrangement has details but no direct debit: only the arrangement rows show. */
    @Test
    fun arrangementDetailsAndDirectDebitDetailsFillTheirOwnTables() {
        viewModel.initialiseJsEngine {
            viewModel.jsEngine.loadScript(
                """
                var myo = { observe: function (callback) {
                    callback({ 'paymentArrangementVM.viewArrangementDetails': [{ label: 'Amount', value: '${'$'}20.00' }, { label: 'Frequency', value: 'Weekly' }],
                        'paymentArrangementVM.viewArrangementDirectDebitDetails': [] });
                    return 'obs';
                } };
                """.trimIndent(), "myo"
            )
        }
        shadowOf(Looper.getMainLooper()).idle()
        val observable = PaymentArrangementViewObservable(RuntimeEnvironment.getApplication(), viewModel)

        observable.getObservableIds()

        assertEquals(2, observable.multipleArrangementItems.itemCount)
        assertEquals(View.VISIBLE, observable.multipleArrangementVisibility)
        assertEquals(0, observable.directDebitItems.itemCount)
        assertEquals(View.GONE, observable.directDebitVisibility)
    }
}
