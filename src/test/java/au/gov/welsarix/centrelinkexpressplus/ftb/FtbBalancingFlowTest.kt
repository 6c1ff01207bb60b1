package au.gov.welsarix.centrelinkexpressplus.ftb

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.core.lib.base.events.EventBusHolder
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.BackendServer
import java.time.Duration

/** Family tax benefit balancing on its script and the stand-in backend (the flow from the landing page: LandingPageProfileTest): a customer not balanced yet. */
@RunWith(RobolectricTestRunner::class)
class FtbBalancingFlowTest {

    private lateinit var server: BackendServer
    private var controller: ActivityController<FtbActivity>? = null

    @Before
    fun setUp() {
        JsEngineHolder.stop()
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        controller?.let { runCatching { if (!it.get().isDestroyed) it.pause().stop().destroy() } }
        controller?.let { EventBusHolder.getInstance().eventBus.unregister(it.get()) }
        server.stop()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        JsEngineHolder.stop()
    }

    private fun await(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue("Not reached: $what", condition())
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun open(gsk: String): FtbActivity {
        val session = Session("111222333A", gsk, server.baseUrl, "2026-12-16", RemoteConfig("{}"))
        val intent = FtbActivity.createIntent(RuntimeEnvironment.getApplication(), session, null, null)
        controller = Robolectric.buildActivity(FtbActivity::class.java, intent).setup()
        return controller!!.get()
    }

    private fun screen(activity: FtbActivity): List<String> = texts(activity.findViewById(R.id.nav_host_fragment))

    @Test
    fun aCustomerNotBalancedYetIsToldSoAndHasNoLettersToOpen() {
        val activity = open("GSK-NONE")
        await("the information") { screen(activity).any { it.contains("not balanced") } }
        assertTrue(screen(activity).toString(), "View entitlement letters" !in screen(activity))
        assertTrue("View payment history" in screen(activity))
    }
}
