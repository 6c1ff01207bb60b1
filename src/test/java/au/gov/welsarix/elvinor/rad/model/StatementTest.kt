package au.gov.welsarix.elvinor.rad.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatementTest {

    private val response = """
        {"DOCUMENTS":[
          {"DOC_NAME":{"LITERAL":"Header"}},
          {"DOC_NAME":{"LITERAL":"Payment summary"},
           "FINANCIAL_YEARS":[{"FINANCIAL_YEAR":{"LITERAL":"2022-23"}},{"FINANCIAL_YEAR":{"LITERAL":"2023-24"}}]},
          {"DOC_NAME":{"LITERAL":"Income statement"}}
        ]}
    """.trimIndent()

    /** The customer's statements list: the first document is skipped; each keeps its years in order. */
    @Test
    fun statementsListSkipsFirstDocumentAndNamesEachYear() {
        val statements = Statement.parseStatements(response)

        assertEquals(listOf("Payment summary", "Income statement"), statements.map { it.getDocType() })
        assertEquals("Payment summary 2023-24", statements[0].getDocTypeForYear(1))
        assertEquals("2022-23", statements[0].getFinancialYear(0))

        val parcel = Parcel.obtain()
        statements[0].writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(listOf("2022-23", "2023-24"), Statement.CREATOR.createFromParcel(parcel).getObvaLin())
        parcel.recycle()
    }

    /** A letter id wins; without one, the ids of every payment summary are collected. */
    @Test
    fun letterIdsComeFromLetterIdOrPaymentSummaries() {
        val statement = Statement("{}")

        statement.loadLetterIds(json.JsonObjectWrapper("""{"LETTER_ID":"L1","PAYMENT_SUMMARIES":[{"LETTER_IDS":["X"]}]}"""))
        assertEquals(listOf("L1"), statement.letterIds)

        statement.loadLetterIds(json.JsonObjectWrapper("""{"PAYMENT_SUMMARIES":[{"LETTER_IDS":["A","B"]},{"LETTER_IDS":["C"]}]}"""))
        assertEquals(listOf("A", "B", "C"), statement.letterIds)
    }
}
