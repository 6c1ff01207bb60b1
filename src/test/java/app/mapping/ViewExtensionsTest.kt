package app.mapping

import android.app.Application
import android.view.View
import android.view.ViewGroup
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "xhdpi")
class ViewExtensionsTest {

    @Test
    fun marginsAreGivenInDpAndKeepTheViewSize() {
        val view = View(RuntimeEnvironment.getApplication())
        view.layoutParams = ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT)

        ViewExtensions.applyMarginPadding(view, MarginPaddingData(marginLeft = 20, marginTop = 16, marginRight = 20, marginBottom = 8))

        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(40, params.leftMargin)
        assertEquals(32, params.topMargin)
        assertEquals(40, params.rightMargin)
        assertEquals(16, params.bottomMargin)
        assertEquals(100, params.width)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.height)
    }

    @Test
    fun onlyRealBooleansAndStringsCount() {
        assertTrue(ViewExtensions.asBooleanOr(true, false))
        assertFalse(ViewExtensions.asBooleanOr("true", false))
        assertEquals("fallback", ViewExtensions.asStringOr(12, "fallback"))
    }

    @Test
    fun truthyWordsIgnoreCaseAndSpaces() {
        assertTrue(" Y ".isTruthy())
        assertTrue("TRUE".isTruthy())
        assertFalse("yes".isTruthy())
        assertFalse("1".isTruthy())
    }

    @Test
    fun htmlListsBecomeBulletedLines() {
        val text = HtmlFormatter.formatHtmlLists("<ul><li>One</li><li>Two</li></ul>").toString()

        assertTrue(text.contains("\u2022 One"))
        assertTrue(text.contains("\u2022 Two"))
        assertTrue(text.indexOf("One") < text.indexOf("Two"))
    }
}
