package au.gov.welsarix.elvinor.dortavan

import android.app.Activity
import android.os.Looper
import android.view.View
import app.common.core.main.JsEngineHolder
import app.core.common.data.paydest.model.PayDestUpdateResult
import au.gov.welsarix.elvinor.common.events.RefreshTaskEngineEvent
import au.gov.welsarix.elvinor.dortavan.events.NavigateToReceipt
import au.gov.welsarix.elvinor.dortavan.events.OnDataLoadedEvent
import au.gov.welsarix.elvinor.dortavan.events.UpdateDortaVanTaskIsComplete
import au.gov.welsarix.elvinor.dortavan.presentationmodel.DortaVanEntryPresentationModel
import au.gov.welsarix.elvinor.dortavan.presentationmodel.DortaVanPresentationModel
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import au.gov.welsarix.elvinor.dortavan.viewobservables.ReceiptViewObservable
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class DortaVanActivityTest {

    private var controller: ActivityController<DortaVanActivity>? = null

    private fun launch(verify: Boolean, taskId: Long?): DortaVanActivity {
        val session = Session("123456789A", "gsk", "http://localhost", "2026-12-15", RemoteConfig("{}"))
        val intent = DortaVanActivity.createIntent(RuntimeEnvironment.getApplication(), session, arrayListOf("Age Pension"), verify, taskId)
        return Robolectric.buildActivity(DortaVanActivity::class.java, intent).also { controller = it }.setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        JsEngineHolder.eventBus().removeAllStickyEvents()
        DortaVanPresentationModel.removeModel()
    }

    @Test
    fun aVerifyFlowShowsTheAccountOnFileThenGoesOnToBankDetailsForItsTask() {
        val activity = launch(verify = true, taskId = 42L)
        assertEquals(DortaVanIds.loading_destination, activity.navController().currentDestination?.id)

        OnDataLoadedEvent().postSticky()
        idle()
        assertEquals(DortaVanIds.verify_destination, activity.navController().currentDestination?.id)

        activity.findViewById<View>(DortaVanIds.btn_next).performClick()
        idle()
        val entry = activity.navController().currentBackStackEntry!!
        assertEquals(DortaVanIds.bank_details_destination, entry.destination.id)
        assertEquals(42L, entry.arguments?.getLong("args_id"))
    }

    @Test
    fun theReceiptClosesTheFlowTellingTheCallerWhetherItVerified() {
        val activity = launch(verify = false, taskId = null)
        OnDataLoadedEvent().postSticky()
        idle()
        assertEquals(DortaVanIds.bank_details_destination, activity.navController().currentDestination?.id)
        assertNotNull(DortaVanPresentationModel.getInstance().dortaVanEntryPresentationModel)

        NavigateToReceipt().post()
        idle()
        assertEquals(DortaVanIds.receipt_destination, activity.navController().currentDestination?.id)

        activity.findViewById<View>(DortaVanIds.btn_confirm).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(false, shadowOf(activity).resultIntent.getBooleanExtra("isVerify", true))
    }

    @Test
    fun aCompletedTaskRefreshesTheTaskListBeforeTheFlowGoesOn() {
        launch(verify = true, taskId = 7L)
        var continued = false

        UpdateDortaVanTaskIsComplete { continued = true }.postSticky()
        idle()

        assertTrue(continued)
        assertNotNull(JsEngineHolder.eventBus().getStickyEvent(RefreshTaskEngineEvent::class.java))
    }

    @Test
    fun theReceiptFallsBackToTheEnteredDetailsFieldByField() {
        val activity = launch(verify = false, taskId = null)
        val entry = DortaVanEntryPresentationModel(
            activity,
            TextInputLayout(activity), EditText(activity),
            TextInputLayout(activity), EditText(activity),
            TextInputLayout(activity), EditText(activity),
            null
        )
        entry.accountName = "J Citizen"
        entry.bsbNumber = "062000"
        entry.accountNumber = "12345678"

        val receipt = ReceiptViewObservable(activity, activity)
        receipt.updateReceipt(entry, PayDestUpdateResult(null, " ", null).apply { setSuccessful(true) })
        idle()

        assertEquals("J Citizen", receipt.accountName.value)
        assertEquals("062000", receipt.bsb.value)
        assertEquals("12345678", receipt.accountNumber.value)
    }
}
