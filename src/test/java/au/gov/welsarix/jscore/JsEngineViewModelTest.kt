package au.gov.welsarix.jscore

import android.os.Looper
import au.gov.welsarix.jscore.model.JsMethodRegistration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JsEngineViewModelTest {

    class Native {
        fun prefix(name: String): String = "Hello $name"
    }

    /** A feature's view model starts the engine, loads its flow and calls into it. */
    @Test
    fun featureFlowRunsOnTheViewModelsEngine() {
        val viewModel = AbstractJsEngineViewModel("app")

        viewModel.initialiseJsEngine {
            viewModel.jsEngine.loadScript("var app = { greet: function (name) { return dhs.prefix(name) + '!'; } };", "app")
            viewModel.jsEngine.registerMethod(JsMethodRegistration("dhs", Native(), "prefix", String::class.java))
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Hello Ann!", viewModel.callMethod("greet", "Ann"))

        viewModel.onCleared()
        assertNull(viewModel.callMethod("greet", "Ann"))
    }
}
