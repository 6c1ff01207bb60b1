package au.gov.welsarix.elvinor.dls.presentationmodel

import android.graphics.Color
import au.gov.welsarix.elvinor.dls.model.DocumentType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A category row as the list binds it: groups have no code, sub-categories are titled in black. */
@RunWith(RobolectricTestRunner::class)
class DLSCategoryItemPresentationModelTest {

    private fun row(type: DocumentType) = DLSCategoryItemPresentationModel().apply { updateData(type, null) }

    @Test
    fun aGroupIsASuperSetAndASubCategoryIsTitledInBlack() {
        val group = DocumentType().apply { title = "Income" }
        val payslip = DocumentType().apply { title = "Payslip"; code = "PAY"; isSubCategory = true }
        val binding = `DLSCategoryItemPresentationModel$$IPM`(row(payslip))

        assertEquals(true, `DLSCategoryItemPresentationModel$$IPM`(row(group)).tryToCreateProperty("superSetCategory").value)
        assertEquals(false, binding.tryToCreateProperty("superSetCategory").value)
        assertEquals("Payslip", binding.tryToCreateProperty("title").value)
        assertEquals(Color.BLACK, binding.tryToCreateProperty("titleTextColour").value)
        assertEquals(Color.WHITE, row(group).titleTextColour)
    }
}
