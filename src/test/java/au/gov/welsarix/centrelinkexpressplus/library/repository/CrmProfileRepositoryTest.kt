package au.gov.welsarix.centrelinkexpressplus.library.repository

import au.gov.welsarix.centrelinkexpressplus.library.profile.model.Profile
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.CrmProfileResult
import kotlinx.coroutines.runBlocking
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class CrmProfileRepositoryTest {

    private lateinit var server: BackendServer
    private lateinit var repository: CrmProfileRepository

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        repository = CrmProfileRepository(server.baseUrl)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun fetchCrmProfileReadsEverySectionFromTheBackend() = runBlocking {
        val result = repository.fetchCrmProfile(this, "GSK-1001")

        val profile = (result as CrmProfileResult.Success).crmProfile
        // personal
        assertEquals("Jordan", profile.personal.name.firstName)
        assertEquals("Ms Jordan Lee Citizen", profile.personal.name.name)
        assertEquals("17 April 1990", profile.personal.dateOfBirth)
        assertTrue(profile.personal.relationship.canEnquireOnPartner)
        // study
        assertEquals("City University", profile.personal.courses.courseList[0].institutionName.literal)
        assertTrue(profile.personal.courses.quanoLinDue)
        assertEquals(17, profile.personal.courses.countOfReviewDueDays)
        // contact and address
        assertEquals("jordan.citizen@example.com", profile.contact.email.address)
        assertEquals(listOf("12 Example Street", "PO Box 99"), profile.contact.addresses.addressList.map { it.line1 })
        assertEquals(420.0, profile.contact.livingArrangements.rentAmount, 0.0)
        // family
        assertEquals("333444555C", profile.family.children.childList[0].crn)
        // finance
        assertEquals("062000", profile.finances.paymentDestinations.paymentDestinationList[0].bsb)
        assertEquals(listOf("FTB", "YA"), profile.benefits.map { it.type.code })
        // as the landing page holds it
        val held = Profile(profile)
        assertTrue(held.isPartnered)
        assertEquals(listOf("Family Tax Benefit", "Youth Allowance"), held.getBenefitNamesForProfile())
    }

    @Test
    fun aCustomerTheBackendDoesNotKnowGivesAnErrorForTheWholeProfile() = runBlocking {
        val result = repository.fetchCrmProfile(this, "GSK-unknown")

        assertTrue(result is CrmProfileResult.Error)
    }

    @Test
    fun benefitsAreOptionalButEveryProfileSectionIsRequired() = runBlocking {
        val withoutBenefits = startWithout("Benefits")
        val profile = CrmProfileRepository(withoutBenefits.baseUrl).fetchCrmProfile(this, "GSK-1001")
        withoutBenefits.stop()
        assertEquals(emptyList<Any>(), (profile as CrmProfileResult.Success).crmProfile.benefits)

        val withoutFamily = startWithout("FamilyDetails")
        val result = CrmProfileRepository(withoutFamily.baseUrl).fetchCrmProfile(this, "GSK-1001")
        withoutFamily.stop()
        assertTrue(result is CrmProfileResult.Error)
    }

    /** A backend whose customer lacks one part of the seed data. */
    private fun startWithout(part: String): BackendServer {
        val data = JSONObject(File("stubs/server/backend-data.json").readText())
        data.getJSONObject("customers").getJSONObject("GSK-1001").remove(part)
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        try {
            return BackendServer.start(0)
        } finally {
            System.clearProperty(BackendServer.DATA_PROPERTY)
        }
    }

    @Test
    fun cardsAndCustomerContextComeFromTheSignedInCustomer() = runBlocking {
        val cards = repository.fetchCards()
        val context = repository.fetchCustomerContext("GSK-1001")

        assertEquals(1, cards.size)
        assertEquals("111222333A", context.crn)
        assertFalse(context.isLocked)
    }
}
