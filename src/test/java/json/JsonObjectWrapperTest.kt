package json

import app.services.base.core.data.rfc.json.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonObjectWrapperTest {

    @Test
    fun flagsAreTrueOnlyForXYOrTrue() {
        val json = JsonObjectWrapper("""{"A":"X","B":"y","C":"true","D":true,"E":"","F":"N","G":null}""")

        assertEquals(listOf(true, true, true, true, false, false, false, false),
            listOf("A", "B", "C", "D", "E", "F", "G", "missing").map { json.getBoolean(it) })
    }

    @Test
    fun datesAndNumbersFallBackToDefaultsWhenUnreadable() {
        val json = JsonObjectWrapper("""{"D":"2020-03-05","BAD":"soon","N":"17","M":"abc","R":" 420.50 "}""")

        assertEquals("05 March 2020", json.getDateString("D"))
        assertEquals("", json.getDateString("BAD"))
        assertEquals(17, json.getInt("N"))
        assertEquals(0, json.getInt("M"))
        assertEquals(420.5, json.getDouble("R"), 0.0)
        assertEquals("", json.getCodeLiteral("missing").code)
    }

    @Test
    fun rfcBodiesAreUnwrappedToTheirDataObject() {
        val body = """{"d":{"result":"{\"DATA\":{\"NAME\":\"Sam\"}}"}}"""

        assertEquals("Sam", JsonParser.parseJsonObjectOrNull(body)!!.getString("NAME"))
        assertNull(JsonParser.parseJsonObjectOrNull("""{"d":{"result":"{}"}}"""))
        assertNull(JsonParser.parseJsonObjectOrNull("not json"))
        assertNull(JsonParser.parseJsonObjectOrNull(null))
    }
}
