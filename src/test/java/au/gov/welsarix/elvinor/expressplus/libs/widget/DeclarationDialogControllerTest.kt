package au.gov.welsarix.elvinor.expressplus.libs.widget

import android.app.Application
import androidx.appcompat.view.ContextThemeWrapper
import au.gov.welsarix.centrelinkexpressplus.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeclarationDialogControllerTest {

    @Test
    fun onlyTheFirstAnswerCountsAndClosesTheSheet() {
        val answers = mutableListOf<String>()
        val sheet = BottomSheetDialog(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        sheet.show()
        val controller = DeclarationDialogController().apply {
            bottomSheet = sheet
            onAgree = { answers.add("agree") }
            onCancel = { answers.add("cancel") }
            isResponded = AtomicBoolean(false)
        }

        controller.agree()
        controller.cancel()
        controller.agree()

        assertEquals(listOf("agree"), answers)
        assertFalse(sheet.isShowing)
    }
}
