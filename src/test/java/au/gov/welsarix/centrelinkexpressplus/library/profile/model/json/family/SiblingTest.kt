package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.family

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SiblingTest {

    @Test
    fun aSiblingKeepsItsActionAndPerson() {
        val family = Family.fromJsonString(
            """{"SIBLINGS": {"ELIGIBLE_DISPLAY_CARD": "X", "SIBLING_DETAILS": [
                 {"TRN_ACTION": "ADD", "CUST_IS_PRINCIPAL_CARER": "X",
                  "PERSON": {"CRN": "555000111A", "NAME": {"FIRSTNAME": "Ava", "LASTNAME": "Lee"}}}]}}"""
        )

        val sibling = family.siblings.siblingList.single()
        assertEquals("ADD", sibling.trnAction)
        assertEquals("555000111A", sibling.person.crn)
        assertEquals("Ava", sibling.person.name.firstName)
        assertTrue(sibling.customerIsPrincipalCarer)
    }
}
