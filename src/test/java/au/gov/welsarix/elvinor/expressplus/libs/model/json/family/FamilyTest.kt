package au.gov.welsarix.elvinor.expressplus.libs.model.json.family

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FamilyTest {

    private val json = """
        {"CHILDREN":{"INERROR":false,"CHILDRENLIST":[
           {"CRN":"555000111A","NAME":{"FIRSTNAME":"Ava","MIDDLENAME":"","LASTNAME":"Lee","TITLE":{"CODE":"MS","LITERAL":"Ms"}},
            "GENDER":{"CODE":"F","LITERAL":"Female"},"IMMUNISATIONSTATUS":{"CODE":"UTD","LITERAL":"Up to date"},
            "COURSES":[{"TITLE":{"CODE":"BA","LITERAL":"Arts"},"START_DATE":"2020-02-01","INTEND_TO_STUDY_IND":"X"}],
            "IMU_SERVICE_STATUS":[{"LINK_TYPE":"CHILD","IMU_SERVICE_STATUS":"ACTIVE"}],
            "CCSPERCENT":85.5,"CCS_ELIG_CHILD_CARE_HOURS":72,"COMPLETEDYEAR12":"Y"}]},
         "SIBLINGS":{"ELIGIBLE_DISPLAY_CARD":true,"SIBLING_DETAILS":[{"CUST_IS_PRINCIPAL_CARER":"X"}]}}
    """.trimIndent()

    @Test
    fun aFamilyIsReadWithChildrenCoursesAndSiblingsAndSurvivesAParcel() {
        val family = Family.fromJsonString(json)

        val child = family.children.childList.single()
        assertEquals("Ms Ava Lee", child.name.getName())
        assertEquals("Lee", child.name.toModelName().surname)
        assertEquals("Arts", child.courseList.single().title.literal)
        assertEquals("", child.courseList.single().endDate)
        assertTrue(child.courseList.single().intendToStudy)
        assertEquals("ACTIVE", child.imuServiceStatusList.single().imuServiceStatus)
        assertEquals(72, child.ccsEligibleChildCareHours)
        assertTrue(child.completedYear12)
        assertTrue(family.siblings.eligibleDisplayCard)
        assertTrue(family.siblings.siblingList.single().customerIsPrincipalCarer)

        val parcel = Parcel.obtain()
        family.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = Family.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(family, copy)
    }

    @Test
    fun aSiblingKeepsItsActionAndPerson() {
        val family = Family.fromJsonString(
            """{"SIBLINGS":{"ELIGIBLE_DISPLAY_CARD":true,"SIBLING_DETAILS":[{"TRN_ACTION":"ADD",
               "PERSON":{"CRN":"555000222B","NAME":{"FIRSTNAME":"Max","LASTNAME":"Lee"},"DATEOFBIRTH":"2018-05-04"}}]}}"""
        )

        val sibling = family.siblings.siblingList.single()
        assertEquals("ADD", sibling.trnAction)
        assertEquals("555000222B", sibling.person.crn)
        assertEquals("Max", sibling.person.name.firstName)
    }

    @Test
    fun noFamilyJsonGivesNoChildrenAndNoSiblings() {
        val family = Family.fromJson(null)

        assertTrue(family.children.childList.isEmpty())
        assertTrue(family.siblings.siblingList.isEmpty())
        assertFalse(family.siblings.eligibleDisplayCard)
    }
}
