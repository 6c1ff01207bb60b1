package au.gov.welsarix.centrelinkexpressplus.library.repository

import au.gov.welsarix.elvinor.rcfg.events.GlobalForceUpdateEvent
import de.greenrobot.event.EventBus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class CrmRemoteConfigRepositoryTest {

    private lateinit var server: BackendServer
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        EventBus.getDefault().removeStickyEvent(GlobalForceUpdateEvent::class.java)
    }

    @After
    fun tearDown() {
        server.stop()
        EventBus.getDefault().removeStickyEvent(GlobalForceUpdateEvent::class.java)
    }

    private fun setAppVersion(version: String) {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = version
    }

    @Test
    fun configIsReadFromTheBackendOnceAndKeptForLaterCalls() = runBlocking {
        setAppVersion("1.0")
        val repository = CrmRemoteConfigRepository()

        val config = repository.retrieveRemoteConfigData(context, server.baseUrl)
        assertEquals("true", config.getString("landing.frequentlyUsed", "false"))
        assertFalse(config.isEnabled("global.update"))
        assertNull(EventBus.getDefault().getStickyEvent(GlobalForceUpdateEvent::class.java))

        // With the backend gone, the same repository still answers from the config it fetched.
        server.stop()
        assertEquals("true", repository.retrieveRemoteConfigData(context, server.baseUrl).getString("landing.frequentlyUsed", "false"))
    }

    @Test
    fun versionTheBackendFlagsForUpdatePostsAForceUpdateWithItsMessage() = runBlocking {
        setAppVersion("0.9")

        CrmRemoteConfigRepository().retrieveRemoteConfigData(context, server.baseUrl)

        val event = EventBus.getDefault().getStickyEvent(GlobalForceUpdateEvent::class.java) as GlobalForceUpdateEvent
        assertEquals("Please update to the latest version of the app.", event.message)
    }
}
