package au.gov.welsarix.centrelinkexpressplus.library.profile.model

import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalStore
import au.gov.welsarix.elvinor.common.context.DHSApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileDetailsTest {

    @After
    fun tearDown() {
        DHSApplication.getInstance().removeSessionObject("PortalStore")
    }

    @Test
    fun contactDetailsParseThePortalsSummariesAndResolveRelativeOptionLinks() {
        val baseUrl = PortalStore.create().getLocalPortalUrls().baseUrl

        val details = ContactDetails.fromJson(
            """{
              "addressSummary": {
                "addOptions": [{"title": "Add postal address", "url": "/contact/address"}],
                "addresses": [{"type": "Home", "address": "1 Main St Sydney NSW 2000",
                               "dateRange": "From 01/01/2020", "inFuture": false,
                               "options": [{"title": "Update", "url": "https://other.test/upd"}]}]
              },
              "telephoneSummary": {
                "addOptions": [{"title": "Add fax number", "url": "/fax"},
                               {"title": "Add mobile", "url": "/mobile"}],
                "telephones": [{"type": "Mobile", "phoneNumber": "0400 000 000"}]
              },
              "emailSummary": {"emails": [{"email": "a.b@example.test"}]},
              "accommodation": {"description": "Renting"}
            }"""
        )

        val address = details.addressSummary!!.addresses!![0]
        assertEquals("Home", address.type)
        assertEquals("1 Main St Sydney NSW 2000", address.address)
        assertEquals("https://other.test/upd", address.options[0].url)
        assertEquals(baseUrl + "/contact/address", details.addressSummary!!.options!![0].url)
        // Fax options are left out
        assertEquals(listOf("Add mobile"), details.telephoneSummary!!.options!!.map { it.normalizedTitle })
        assertEquals("0400 000 000", details.telephoneSummary!!.telephones!![0].phoneNumber)
        assertEquals("a.b@example.test", details.emailSummary!!.emails!![0].email)
        assertNull(details.emailSummary!!.options)
        assertEquals("Renting", details.accommodation!!.description)
        assertFalse(details.empty)
    }

    @Test
    fun contactOptionsWithoutATitleAreLeftOutAndNeedAUrl() {
        val details = ContactDetails.fromJson(
            """{"accommodation": {"options": [
                 {"url": "https://x.test/first-untitled"},
                 {"title": "Change", "url": "https://x.test/change"},
                 {"url": "https://x.test/after-change"},
                 {"title": "Update fax", "url": "https://x.test/fax"},
                 {"url": "https://x.test/after-fax"},
                 {"title": "No link"}
            ]}}"""
        )

        assertEquals(
            listOf("https://x.test/change"),
            details.accommodation!!.options!!.map { it.url }
        )
    }

    @Test
    fun familyDetailsReadEachChildAndDropCommasFromTheDateOfBirth() {
        val family = FamilyDetails.fromJson(
            """[{"name": "Sam Citizen", "dateOfBirth": "1 January, 2015", "crn": "CRN: 123456789A"},
                {"name": "Alex Citizen"}]"""
        )

        val children = family.children!!
        assertEquals(2, children.size)
        assertEquals("1 January 2015", children[0].dateOfBirth)
        assertEquals("CRN: 123456789A", children[0].crn)
        assertNull(children[1].dateOfBirth)
        assertFalse(family.empty)
        assertTrue(FamilyDetails.createEmptyShell().children!!.isEmpty())
    }

    @Test
    fun personalDetailsKeepBenefitPositionsAndTakeNameAndBirthDateFromTheCrmResponse() {
        val personal = PersonalDetails.fromJson(
            """{"name": "Jo Citizen", "dateOfBirth": "02 March 1990", "crn": "111111111A",
                "can": "9999", "relationship": "Single", "benefits": ["Youth Allowance", null],
                "tortaRenSummary": {"pendingUpdatesWarning": "Pending",
                    "options": [{"title": "Update study", "url": "https://x.test/study"}, {"title": "No link"}],
                    "tortaRen": [{"description": "Bachelor of Arts"}]}}"""
        )

        assertEquals(listOf("Youth Allowance", ""), personal.benefits)
        assertEquals("Bachelor of Arts", personal.tortaRenSummary!!.tortaRen!![0].description)
        assertEquals(1, personal.tortaRenSummary!!.options!!.size)
        // No relationship details counts as single
        assertTrue(personal.isSingle)

        val crmData = """{"d": {"result": "{\"DATA\": {\"NAME\": {\"FIRSTNAME\": \"Joanne\", \"LASTNAME\": \"Citizen\"}, \"DATEOFBIRTH\": \"1990-03-02\"}}"}}"""
        val updated = personal.loadCrmData(crmData)

        assertEquals("Joanne Citizen", updated.name)
        assertEquals("02 March 1990", updated.dateOfBirth)
        assertEquals("111111111A", updated.crn)
        assertEquals("Jo Citizen", personal.name)

        // A response that can't be read keeps only the ids, benefits and study summary
        val unreadable = personal.loadCrmData("not json")
        assertNull(unreadable.name)
        assertEquals("9999", unreadable.can)
    }
    @Test
    fun financialDetailsFormatCreditsSplitLetterInfoAndDropPlaceholderLinks() {
        val baseUrl = PortalStore.create().getLocalPortalUrls().baseUrl

        val finances = FinancialDetails.fromJson(
            """{
              "credits": [{"title": "CENTRELINK CREDIT", "description": "$12.00"}],
              "bankDetailsSummary": {"bankDetails": [{"description": ["Bank A", "BSB 000-000"],
                  "options": [{"title": "Change", "url": "javascript:void(0)"},
                              {"title": "Update", "url": "/bank/update"}]}]},
              "faoreco": {"title": "Balanced - No debt", "completed": true,
                  "letters": [{"title": "Your assessment", "info": "/letters/1---01/02/2024---REF42"}]}
            }"""
        )

        assertEquals("Centrelink credit", finances.credits[0].title)
        assertEquals("$12.00", finances.credits[0].balance)
        val bank = finances.bankDetailsSummary.bankDetails[0]
        assertEquals(listOf("Bank A", "BSB 000-000"), bank.description)
        assertEquals(listOf(baseUrl + "/bank/update"), bank.options.map { it.url })
        val letter = finances.faoReconciliation.letters!![0]
        assertEquals(baseUrl + "/letters/1", letter.url)
        assertEquals("REF42", letter.letterId)
        assertEquals("Your assessment", letter.description)
        assertTrue(finances.faoReconciliation.isCompleted)
        assertTrue(finances.isNotNull)
        assertFalse(FinancialDetails.fromJson("{}").isNotNull)
    }
}
