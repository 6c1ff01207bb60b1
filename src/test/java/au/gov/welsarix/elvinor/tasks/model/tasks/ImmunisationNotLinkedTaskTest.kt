package au.gov.welsarix.elvinor.tasks.model.tasks

import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImmunisationNotLinkedTaskTest {

    private fun task(data: String) = ImmunisationNotLinkedTask("t1", TaskTypeEnum.IMU_NOT_LINKED, JSONObject(data))

    @Test
    fun theLinkTypesHandedToTheFlowListFamilyTaxBenefitFirstAndSkipEmptyOnes() {
        assertEquals("[\"FTB\",\"CCS\"]", task("{\"FTB_LINK_TYPE\":\"FTB\",\"CCS_LINK_TYPE\":\"CCS\"}").linkTypes.toString())
        assertEquals("[\"CCS\"]", task("{\"FTB_LINK_TYPE\":\"\",\"CCS_LINK_TYPE\":\"CCS\"}").linkTypes.toString())
        assertEquals("[]", task("{\"CRN\":\"987654321B\"}").linkTypes.toString())
    }
}
