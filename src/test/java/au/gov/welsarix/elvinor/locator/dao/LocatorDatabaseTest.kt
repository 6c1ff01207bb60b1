package au.gov.welsarix.elvinor.locator.dao

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocatorDatabaseTest {

    private lateinit var database: LocatorDatabase

    @Before
    fun setUp() {
        database = LocatorDatabase(RuntimeEnvironment.getApplication())
        database.replaceSuburbs(listOf(
            "2150,Parramatta,NSW,-33.8150,151.0011",
            "2151,North Parramatta,NSW,-33.7982,151.0032",
            "2000,Sydney,NSW,-33.8688,151.2093",
            "0870,Alice Springs,NT,-23.6980,133.8807"
        ).map(LocatorDatabase::parseSuburb))
    }

    private fun find(text: String) = database.searchSuburbs(SuburbSearch.parse(text)).map { "${it.suburb} ${it.postcode}" }

    @Test
    fun searchTextSplitsIntoNameStartAndPostcodeStart() {
        val both = SuburbSearch.parse(" parra, 21 ")
        assertEquals("parra", both.name)
        assertEquals("21", both.postcode)
        val twoWords = SuburbSearch.parse("north parramatta")
        assertEquals("north parramatta", twoWords.name)
        assertNull(twoWords.postcode)
        val blank = SuburbSearch.parse("   ")
        assertNull(blank.name)
        assertNull(blank.postcode)
    }

    @Test
    fun findsSuburbsByTheStartOfTheirNameOrPostcode() {
        assertEquals(listOf("Parramatta 2150"), find("PARRA"))
        assertEquals(listOf("North Parramatta 2151", "Parramatta 2150"), find("215"))
        assertEquals(listOf("North Parramatta 2151"), find("north 2151"))
        assertEquals(emptyList<String>(), find("parra 2151"))
        assertEquals(listOf("Alice Springs 0870"), find("08"))
        assertEquals(emptyList<String>(), find(" "))
    }

    @Test
    fun csvLinesKeepLeadingZerosAndShortLinesAreRejected() {
        val suburb = LocatorDatabase.parseSuburb("0870, Alice Springs, NT, -23.6980, 133.8807")
        assertEquals("0870", suburb.postcode)
        assertEquals("Alice Springs", suburb.suburb)
        assertEquals(133.8807, suburb.longitude, 0.0)
        assertTrue(runCatching { LocatorDatabase.parseSuburb("2000,Sydney,NSW") }.isFailure)
        assertTrue(runCatching { LocatorDatabase.parseSuburb("2000,Sydney,NSW,north,east") }.isFailure)
    }

    @Test
    fun officeVersionsAreZeroUntilOfficesAreStored() {
        assertEquals(0, database.getVersion(LocatorDatabase.OFFICES))
        database.replaceOffices(emptyList(), 3, 2)
        assertEquals(3, database.getVersion(LocatorDatabase.OFFICES))
        assertEquals(2, database.getVersion(LocatorDatabase.CONTACTS))
    }
}
