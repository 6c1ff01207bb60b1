package au.gov.welsarix.widget

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.core.ServicesAusException
import au.gov.welsarix.jscore.JSEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DhsTaskDialogTest {

    private val dispatched = mutableListOf<List<Any?>>()

    private val engine = Proxy.newProxyInstance(JSEngine::class.java.classLoader, arrayOf(JSEngine::class.java)) { _, method, args ->
        if (method.name == "dispatchAction") dispatched.add(listOf(args[0], args[1]))
        null
    } as JSEngine

    private fun activity(): Activity {
        val controller: ActivityController<Activity> = Robolectric.buildActivity(Activity::class.java).setup()
        controller.get().setTheme(R.style.bt_button_primary_modal_information)
        return controller.get()
    }

    private fun shown(builder: DhsTaskDialog.Builder): android.app.Dialog {
        builder.build(activity())
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun mapDialogShowsTitleMessageAndDispatchesTheTappedButtonAction() {
        val details = mapOf<String, Any>(
            "type" to "error",
            "title" to "Payment failed",
            "message" to "Try again later",
            "buttons" to listOf(
                mapOf("label" to "Retry", "type" to "primary", "onTapped" to "retry"),
                mapOf("label" to "", "type" to "secondary", "onTapped" to "never")
            )
        )
        val dialog = shown(DhsTaskDialog.builderFromMap(details, engine, "lib-ctx"))

        assertEquals("Payment failed", dialog.findViewById<TextView>(R.id.tv_large_text).text.toString())
        assertEquals("Try again later", dialog.findViewById<TextView>(R.id.tv_modal_body).text.toString())
        // The empty-label button is hidden, so only one button is added.
        val buttons = dialog.findViewById<LinearLayout>(R.id.ll_dialog_buttons)
        assertEquals(1, buttons.childCount)
        val retry = buttons.getChildAt(0) as Button
        assertEquals("Retry", retry.text.toString())

        retry.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf<List<Any?>>(listOf("lib-ctx", "retry")), dispatched)
    }

    @Test
    fun presetsWithoutNoteHideTheHeaderAndKeepTheDefaultButton() {
        val dialog = shown(DhsTaskDialog.warningDialog())

        assertEquals(View.GONE, dialog.findViewById<View>(R.id.ll_task_header).visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.v_task_icon).visibility)
        val heading = dialog.findViewById<TextView>(R.id.tv_large_text)
        assertEquals(dialog.context.getString(R.string.task_dialog_warning_heading), heading.text.toString())
        val buttons = dialog.findViewById<LinearLayout>(R.id.ll_dialog_buttons)
        assertEquals("OK", (buttons.getChildAt(0) as Button).text.toString())
    }

    @Test
    fun mapWithoutMessageFailsBeforeAnythingIsShown() {
        try {
            DhsTaskDialog.builderFromMap(mapOf("type" to "information"), engine, "lib-ctx")
            throw AssertionError("expected ServicesAusException")
        } catch (e: ServicesAusException) {
            assertTrue(e.msg.contains("message"))
        }
    }
}
