package dortavan

import android.os.Looper
import android.view.View
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.elvinor.dortavan.DortaVanActivity
import au.gov.welsarix.elvinor.dortavan.DortaVanIds
import au.gov.welsarix.elvinor.dortavan.events.NavigateToReceipt
import au.gov.welsarix.elvinor.dortavan.events.OnDataLoadedEvent
import au.gov.welsarix.elvinor.dortavan.presentationmodel.DortaVanPresentationModel
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.jscore.model.Session
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class DortaVanContractTest {

    private var controller: ActivityController<DortaVanActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        JsEngineHolder.eventBus().removeAllStickyEvents()
        DortaVanPresentationModel.removeModel()
    }

    @Test
    fun theContractsArgumentsReachThePaymentDestinationFlowAndItsResultTellsWhetherItVerified() {
        val session = Session("123456789A", "gsk", "http://localhost", "2026-12-15", RemoteConfig("{}"))
        val task = DHSTask.fromJson(JSONObject("""{"ID":"42","TYPE":"UPD_PAY_DEST","DATA":{}}"""))
        val contract = DortaVanContract()
        val intent = contract.createIntent(RuntimeEnvironment.getApplication(), DortaVanContract.createArgs(session, arrayListOf("Age Pension"), true, task))
        controller = Robolectric.buildActivity(DortaVanActivity::class.java, intent).setup()
        val activity = controller!!.get()
        assertEquals(listOf("Age Pension"), activity.paymentTypes())

        // in verify mode the account on file shows first; its task goes on to the bank details
        OnDataLoadedEvent().postSticky()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DortaVanIds.verify_destination, activity.navController().currentDestination?.id)
        activity.findViewById<View>(DortaVanIds.btn_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(42L, activity.navController().currentBackStackEntry!!.arguments?.getLong("args_id"))

        NavigateToReceipt().post()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(DortaVanIds.btn_confirm).performClick()
        assertTrue(contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent))
    }
}
