package au.gov.welsarix.elvinor.rcfg

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteConfigTest {

    private val json = """[{"NAME":"featureA","VALUE":"TRUE"},{"NAME":"featureB","VALUE":"no"},{"NAME":"title","VALUE":"Hi"}]"""

    @Test
    fun namesMapToValuesAndFlagsReadTrueOnly() {
        val config = RemoteConfig(json)

        assertEquals(mapOf("featureA" to "TRUE", "featureB" to "no", "title" to "Hi"), config.getAllRemoteConfigData())
        assertTrue(config.isEnabled("featureA"))
        assertFalse(config.isEnabled("featureB"))
        assertFalse(config.isEnabled("missing"))
        assertEquals("fallback", config.getString("missing", "fallback"))
    }

    @Test
    fun unreadableJsonGivesAnEmptyConfig() {
        val config = RemoteConfig("not json")

        assertTrue(config.getAllRemoteConfigData().isEmpty())
        assertTrue(config.getBoolean("featureA", true))
    }

    @Test
    fun parcelCarriesTheConfig() {
        val parcel = Parcel.obtain()
        RemoteConfig(json).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        val copy = RemoteConfig.CREATOR.createFromParcel(parcel)

        assertEquals("Hi", copy.getString("title", ""))
        parcel.recycle()
    }
}
