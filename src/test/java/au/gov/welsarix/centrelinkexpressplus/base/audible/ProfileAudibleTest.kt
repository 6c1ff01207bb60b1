package au.gov.welsarix.centrelinkexpressplus.base.audible

import au.gov.welsarix.centrelinkexpressplus.library.profile.model.FamilyDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class ProfileAudibleTest {

    private fun lastSpoken(): String =
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText

    @Test
    fun familyIsReadAloudWithEachChildsCrnSpelledOutWithoutItsLabel() {
        val family = FamilyDetails.fromJson(
            """[{"name": "Sam Citizen", "dateOfBirth": "1 January, 2015", "crn": "CRN: 123"}]"""
        )

        assertTrue(MyProfileFamilyAudible().describeFamily(family))

        assertEquals(
            "My Family. Sam Citizen. Date of birth 1 January 2015. Customer reference number 1 2 3. ",
            lastSpoken()
        )
    }

    @Test
    fun aFamilyWithoutChildrenIsReadAsHavingNoInformation() {
        MyProfileFamilyAudible().describeFamily(FamilyDetails.createEmptyShell())

        assertEquals("My Family. There is no information to display. ", lastSpoken())
    }

    @Test
    fun addressesExpandTheStateAndSpellOutTheLastFourDigitPostcode() {
        val audible = MyProfileContactAudible()

        assertEquals(
            "1 Main St Sydney New South Wales 2 0 0 0",
            audible.expandAddress("1 Main St Sydney NSW 2000")
        )
        // A state code not surrounded by spaces is left as it is
        assertEquals("PO Box 12, Hobart TAS", audible.expandAddress("PO Box 12, Hobart TAS"))
    }
}
